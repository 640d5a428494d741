package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

/**
 * Stores the wheel search time as the selected date; the date button is not updated here.
 */
public class ReportTimeConfirmListener implements OnClickListener {

	final LocationReportActivity activity;
	private final Dialog dialog;

	public ReportTimeConfirmListener(LocationReportActivity activity,
			Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.setSelectedDate(activity, LocationReportActivity.getSearchTime(activity));
		dialog.dismiss();
	}

}
