/*
 * Told when swiping a row at the given position starts and ends.
 */
package unnamed;

/**
 * 侧滑开始和结束监听
 */
public interface SwipeStateListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
