/*
 * Fetches another page of SMS data off the UI thread and then refreshes the list: doInBackground
 * requests the page, waits and returns the activity's groups, and onPostExecute, on the UI thread,
 * notifies the adapter and tells the list view the load-more has finished.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.HashMap;

import txt.app.hnsmartcard_family.view.activities.SMSActivity;

public class SMSLoadTask extends AsyncTask {

	final SMSActivity activity;

	SMSLoadTask(SMSActivity activity) {
		this.activity = activity;
	}

	protected Object loadInBackground(Void params[]) {
		SMSActivity.callRequestSmsPage(activity);
		try {
			// Waits two seconds after the request before handing back the groups; an interruption
			// is only logged.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return SMSActivity.getGroups(activity);

	}

	protected void publishUpdate(Void params[]) {
		super.onProgressUpdate(params);
	}

	@Override
	protected Object doInBackground(Object params[]) {
		return loadInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		HashMap hashmap = new HashMap();
		SMSActivity.getAdapter(activity).notifyDataSetChanged();
		SMSActivity.getListView(activity).onLoadMoreComplete();
		super.onPostExecute(obj);
	}

	@Override
	protected void onProgressUpdate(Object params[]) {
		publishUpdate((Void[]) params);
	}
}
