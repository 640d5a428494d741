/*
 * Confirm button of the report date dialog: it copies the activity's selected date onto the date
 * setting button, which SaveReportClickListener later reads as the begin date, and then closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportDateConfirmListener implements OnClickListener {

	final LocationReportActivity activity;
	private final Dialog dialog;

	public ReportDateConfirmListener(LocationReportActivity activity,
			Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		LocationReportActivity.getDateSettingButton(activity).setText(LocationReportActivity.getSelectedDate(activity));
		dialog.dismiss();
	}

}
