/*
 * Cancel button of the white number dialog that closes the dialog without touching the number
 * lists or sending any request.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumDialogCancelListener implements View.OnClickListener {
    final WhiteNumSettingActivity activity;
    private final Dialog dialog;
    public WhiteNumDialogCancelListener(WhiteNumSettingActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
    }

}
