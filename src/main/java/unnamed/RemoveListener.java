/*
 * Told which row position to remove and the direction it was swiped.
 */
package unnamed;

import txt.app.hnsmartcard_family.widget.CusListView.RemoveDirection;

/**
 * 侧滑删除监听
 */
public interface RemoveListener {
	void removeItem(RemoveDirection direction, int position);
}
