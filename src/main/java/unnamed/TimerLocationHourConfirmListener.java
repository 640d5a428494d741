package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

/**
 * Confirm button of the hour dialog; it applies the selected hour and then closes the dialog.
 */
public class TimerLocationHourConfirmListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    private final Dialog dialog;
    public TimerLocationHourConfirmListener(TimerLocationActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        TimerLocationActivity.setSelectedDate(this.activity, TimerLocationActivity.getSelectedTime(this.activity));
        dialog.dismiss();       
    }
}
