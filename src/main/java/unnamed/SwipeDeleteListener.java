/*
 * Told the row position and the clicked item's index within that row's menu.
 */
package unnamed;

/**
 * 侧滑菜单项点击监听；返回false时关闭菜单
 */
public interface SwipeDeleteListener {
	boolean onMenuClick(int position, SwipeMenu menu, int index);
}
