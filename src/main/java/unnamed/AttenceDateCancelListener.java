/*
 * Cancel handler for the attendance date dialog. It sets the activity's selected date back to its
 * begin date, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;

public class AttenceDateCancelListener implements View.OnClickListener {
	final AttenceActivity activity;
	private final Dialog dialog;
	
	public AttenceDateCancelListener(AttenceActivity activity,Dialog dialog){
		this.activity=activity;
		this.dialog=dialog;
	}

    @Override
    public void onClick(View view) {
        AttenceActivity.setSelectedDate(activity,AttenceActivity.getBeginDate(activity));
        dialog.dismiss();
    }
}
