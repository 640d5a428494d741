package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.GuideActivity;

/**
 * 引导页“立即体验”
 */
public class GuideStartClickListener implements View.OnClickListener {
	final GuideActivity activity;

	public GuideStartClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * Goes to the same login start as the last-page swipe.
	 */
	@Override
	public void onClick(View v) {
		activity.startLogin();
	}
}
