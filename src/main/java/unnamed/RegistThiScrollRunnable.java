/*
 * Scrolls the title strip horizontally so the left edge of its fifth child (index 4) sits at the
 * start; the layout must hold at least five children.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.RegistThiActivity;

public class RegistThiScrollRunnable implements Runnable {

	final RegistThiActivity activity;

	public RegistThiScrollRunnable(RegistThiActivity activity) {
		this.activity = activity;

	}

	@Override
	public void run() {
		RegistThiActivity.getTitleScrollView(activity).scrollTo(RegistThiActivity.getTitleLayout(activity).getChildAt(4).getLeft(),
				0);
	}

}
