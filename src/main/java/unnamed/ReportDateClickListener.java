/*
 * Click handler that only asks LocationReportActivity to open its date dialog; all of the dialog's
 * setup is left to the activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportDateClickListener implements OnClickListener {

	final LocationReportActivity activity;
	
	public ReportDateClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.triggerDateDialog(activity);
	}

}
