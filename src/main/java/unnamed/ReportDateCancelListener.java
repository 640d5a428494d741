package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

/**
 * Cancel button of the date dialog: stores the wheel search time as the selected date, leaves the
 * date button as it is and closes the dialog.
 */
public class ReportDateCancelListener implements OnClickListener {

	final LocationReportActivity activity;
	private final Dialog dialog;

	/**
	 * The caller creates the dialog and keeps owning it; this listener only dismisses it.
	 */
	public ReportDateCancelListener(LocationReportActivity activity,
			Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.setSelectedDate(activity, LocationReportActivity.getSearchTime(activity));
		// Dismissed directly here, unlike SchoolModelCancelClickListener, which goes through its
		// activity.
		dialog.dismiss();
	}

}
