/*
 * Confirm handler for the attendance dialog. It asks the activity to request attendance data, then
 * dismisses the dialog, so the request starts before the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;

public class DialogConfirmListener implements View.OnClickListener {
	final AttenceActivity activity;
	private final Dialog dialog;
	
	public DialogConfirmListener(AttenceActivity activity,Dialog dialog){
		this.activity=activity;
		this.dialog=dialog;
	}

    @Override
    public void onClick(View view) {
    	AttenceActivity.requestAttence(activity);
        dialog.dismiss();
    }
}
