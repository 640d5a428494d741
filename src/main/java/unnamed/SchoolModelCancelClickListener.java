/*
 * Closes the dialog it was built with by handing it to the activity's dismissDialog, and does
 * nothing else on the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelCancelClickListener implements View.OnClickListener {

	final SchoolModelActivity activity;
	private final Dialog dialog;

	public SchoolModelCancelClickListener(SchoolModelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		activity.dismissDialog(dialog);
	}
}
