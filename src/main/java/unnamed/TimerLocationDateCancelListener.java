package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

/**
 * Cancel button of the date dialog; it restores the date picked before the dialog opened and then
 * closes the dialog.
 */
public class TimerLocationDateCancelListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    private final Dialog dialog;
    public TimerLocationDateCancelListener(TimerLocationActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // Resets the selected date to the value getSelectedTime returns, so wheel changes made in
        // the dialog do not carry over.
        TimerLocationActivity.setSelectedDate(this.activity, TimerLocationActivity.getSelectedTime(this.activity));
        dialog.dismiss();       
    }
}
