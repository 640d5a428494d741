/*
 * Responds to a load-more request by advancing the activity's page number by one and starting an
 * SMSLoadTask to fetch that page.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.SMSActivity;

public class SMSLoadMoreListener implements LoadMoreListener {

	final SMSActivity activity;

	public SMSLoadMoreListener(SMSActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onLoadMore() {
		SMSActivity.setPageNum(activity, SMSActivity.getPageNum(activity) + 1);
        (new SMSLoadTask(activity)).execute(new Void[0]);
	}

}
