/*
 * Handles the add-track button of LocationReportActivity, opening the setting popup in mode 0
 * while fewer than four report settings exist.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class AddTrackClickListener implements OnClickListener {

	final LocationReportActivity activity;
	
	public AddTrackClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Mode 0 needs no edit position, unlike the mode 1 set by row taps. At four or more
		// settings the popup is not opened and a limit toast shows instead.
		if (LocationReportActivity.getReportSettings(activity).size() < 4) {
			LocationReportActivity.setMode(activity, 0);
			LocationReportActivity.triggerPopup(activity);
		} else {
			activity.toaster.showMessage("最多设置4条轨迹上报");
		}
	}

}
