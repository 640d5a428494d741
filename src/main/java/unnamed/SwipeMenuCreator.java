/*
 * Fills the given SwipeMenu by adding its items to it.
 */
package unnamed;

/**
 * 侧滑菜单创建接口：为每一行生成菜单项
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
