/*
 * Cancel handler for a dialog in the family number settings screen; clicking only dismisses the
 * dialog and changes no number data.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;

public class DialogCancelListener implements View.OnClickListener {
	final FamilyNumSettingActivity activity;
	private final Dialog dialog;
	
	public DialogCancelListener(FamilyNumSettingActivity activity,Dialog dialog){
		this.activity=activity;
		this.dialog=dialog;
	}

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
