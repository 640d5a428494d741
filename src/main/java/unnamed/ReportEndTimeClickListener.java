/*
 * Opens the time dialog with target 1, the value that makes ReportTimeSetListener write the end
 * time button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportEndTimeClickListener implements OnClickListener {

	final LocationReportActivity activity;
	
	public ReportEndTimeClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.triggerTimeDialog(activity, 1);
	}

}
