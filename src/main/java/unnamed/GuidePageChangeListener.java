package unnamed;

import android.support.v4.view.ViewPager;

import txt.app.hnsmartcard_family.GuideActivity;

/**
 * 引导页切换：记录当前页
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	private GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored.
	 */
	public GuidePageChangeListener(GuideActivity activity, GuidePageChangeListener listener) {
		this(activity);
	}

	/**
	 * GuideGestureListener reads the stored page to decide whether a left swipe starts login.
	 */
	@Override
	public void onPageSelected(int position) {
		GuideActivity.setCurrentPage(activity, position);
	}

	/**
	 * Scroll progress and scroll state are not needed, so both are left empty.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
