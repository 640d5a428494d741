package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import txt.app.hnsmartcard_family.GuideActivity;

/**
 * 引导页适配器
 */
public class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;

	private GuidePagerAdapter(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * The second argument is ignored.
	 */
	public GuidePagerAdapter(GuideActivity activity, GuidePagerAdapter adapter) {
		this(activity);
	}

	@Override
	public int getCount() {
		return GuideActivity.getPageViews(activity).size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page is a prebuilt view from the activity; it is added here and removed in
		// destroyItem, so it must not already have a parent.
		View page = (View) GuideActivity.getPageViews(activity).get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
