/*
 * Opens the time dialog with target 0, the value that makes ReportTimeSetListener write the start
 * time button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportStartTimeClickListener implements OnClickListener {

	final LocationReportActivity activity;
	
	public ReportStartTimeClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.triggerTimeDialog(activity, 0);
	}

}
