/*
 * Callback telling its owner that a pull-to-refresh happened.
 */
package unnamed;

/**
 * 下拉刷新监听
 */
public interface RefreshListener {
	void onRefresh();
}
