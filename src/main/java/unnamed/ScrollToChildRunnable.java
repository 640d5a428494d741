/*
 * Scrolls the registration title strip horizontally so its third child (index 2) starts at the
 * left edge; that child must exist and be laid out.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class ScrollToChildRunnable implements Runnable {
	final RegistSecActivity activity;

	public ScrollToChildRunnable(RegistSecActivity activity) {
		this.activity = activity;

	}

	@Override
	public void run() {
		RegistSecActivity.getTitleScrollView(activity).scrollTo(RegistSecActivity.getTitleLayout(activity).getChildAt(2).getLeft(), 0);
	}
}
