/*
 * Cancel button of the time dialog that only dismisses the dialog, so the time button keeps its
 * previous text and no time is stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationTimeCancelListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    private final Dialog dialog;
    public TimerLocationTimeCancelListener(TimerLocationActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View arg0) {
        dialog.dismiss();       
    }
}
