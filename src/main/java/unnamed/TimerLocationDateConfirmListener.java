/*
 * Confirm button of the date dialog that writes the activity's selected date into the date button
 * and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationDateConfirmListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    private final Dialog dialog;
    public TimerLocationDateConfirmListener(TimerLocationActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The save listener later reads this button text as the begin date when the repeat type is
        // 0.
        TimerLocationActivity.getDateButton(this.activity).setText(TimerLocationActivity.getSelectedDate(this.activity));
        dialog.dismiss();       
    }
}
