/*
 * Callback a list owner implements to be told to load more items.
 */
package unnamed;

/**
 * 加载更多监听
 */
public interface LoadMoreListener {
	void onLoadMore();
}
