/*
 * Runs the same two calls as SchoolNoticeLoadMoreRunnable, load-more done then refresh done, so
 * finishing a refresh also clears any pending load-more.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.SchoolNoticectivity;

public class SchoolNoticeRefreshRunnable implements Runnable {

	final SchoolNoticectivity activity;

	public SchoolNoticeRefreshRunnable(SchoolNoticectivity activity) {
		this.activity = activity;

	}

	@Override
	public void run() {
			SchoolNoticectivity.callLoadMoreDone(activity);
			SchoolNoticectivity.callRefreshDone(activity);
	}
}
