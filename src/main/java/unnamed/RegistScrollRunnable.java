/*
 * Scrolls RegistActivity's title scroll view so the left edge of the title layout's first child,
 * index 0, sits at the view's left.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.RegistActivity;

public class RegistScrollRunnable implements Runnable {

	final RegistActivity activity;
	
	public RegistScrollRunnable(RegistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		RegistActivity.getTitleScroll(activity).scrollTo(RegistActivity.getTitleLayout(activity).getChildAt(0).getLeft(), 0);
	}

}
