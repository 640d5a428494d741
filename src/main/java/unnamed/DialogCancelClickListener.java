/*
 * Closes the given dialog on click. The stored LocationReportActivity is never read, so no
 * activity state changes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class DialogCancelClickListener implements OnClickListener {

	final LocationReportActivity activity;
	private final Dialog dialog;

	public DialogCancelClickListener(LocationReportActivity activity,
			Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
