/*
 * Callbacks from a pull list, one to refresh it and one to load more.
 */
package unnamed;

/**
 * XListView的刷新和加载更多监听
 */
public interface OnXListViewListener {
	void onRefresh();

	void onLoadMore();
}
