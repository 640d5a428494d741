/*
 * Scrolls RegistFouActivity's title scroll view so the left edge of the title layout's seventh
 * child, index 6, sits at the view's left.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.RegistFouActivity;

public class RegistFouScrollRunnable implements Runnable {

	final RegistFouActivity activity;
	
	public RegistFouScrollRunnable(RegistFouActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		RegistFouActivity.getTitleScrollView(activity).scrollTo(RegistFouActivity.getTitleLayout(activity).getChildAt(6).getLeft(), 0);
	}

}
