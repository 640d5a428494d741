/*
 * Closes LocationReportActivity's popup window. This listener saves nothing that was entered in
 * the popup.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportDialogDismissListener implements OnClickListener {

	final LocationReportActivity activity;
	
	public ReportDialogDismissListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LocationReportActivity.getPopupWindow(activity).dismiss();
	}

}
