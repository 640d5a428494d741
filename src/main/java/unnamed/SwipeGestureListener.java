/*
 * Claims a scroll only when its horizontal step is larger than its vertical one: distanceX -12
 * with distanceY 5 gives true, and equal amounts give false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import txt.app.hnsmartcard_family.widget.CusListView;

/**
 * 横向滑动时由列表拦截触摸事件
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CusListView listView;

	public SwipeGestureListener(CusListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return Math.abs(distanceX) > Math.abs(distanceY);
	}
}
