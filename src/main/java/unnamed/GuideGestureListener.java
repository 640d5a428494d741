package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import txt.app.hnsmartcard_family.GuideActivity;

/**
 * 最后一页向左滑动进入登录
 */
public class GuideGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GuideActivity activity;

	private GuideGestureListener(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored.
	 */
	public GuideGestureListener(GuideActivity activity, GuideGestureListener listener) {
		this(activity);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive dx means the finger moved left.
		float dx = e1.getX() - e2.getX();
		// Starts login only on the last page, for a left swipe at least one page width long and
		// more horizontal than vertical.
		if (GuideActivity.getCurrentPage(activity) == GuideActivity.getPageViews(activity).size() - 1
				&& dx >= GuideActivity.getPageWidth(activity)
				&& dx > Math.abs(e1.getY() - e2.getY())) {
			activity.startLogin();
			return true;
		}
		return false;
	}
}
