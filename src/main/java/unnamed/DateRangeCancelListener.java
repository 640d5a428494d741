/*
 * Cancel button of GuiJiActivity's date dialog: it resets the stored date text to the current
 * header text and closes the dialog without changing the start or end button.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;

public class DateRangeCancelListener implements OnClickListener {

	final GuiJiActivity activity;
	private final Dialog dialog;

	public DateRangeCancelListener(GuiJiActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		
		GuiJiActivity.setDateText(activity, GuiJiActivity.getHeaderText(activity));
		dialog.dismiss();
		
	}

}
