/*
 * Confirm button of the time dialog that writes the picked time into the time button as
 * hour:minute:second and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationTimeConfirmListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    private final Dialog dialog;
    public TimerLocationTimeConfirmListener(TimerLocationActivity activity,
            Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View arg0) {
        // The year wheel's item indexes the hour values, and the month and day wheels both index
        // the minute values; for example, items giving 8, 30 and 0 produce "8:30:0".
        TimerLocationActivity.getTimeButton(this.activity).setText(new StringBuilder(String.valueOf(TimerLocationActivity.getHourValues().get(TimerLocationActivity.getYearWheel(this.activity).getCurrentItem()))).append(":").append(TimerLocationActivity.getMinuteValues().get(TimerLocationActivity.getMonthWheel(this.activity).getCurrentItem())).append(":").append(TimerLocationActivity.getMinuteValues().get(TimerLocationActivity.getDayWheel(this.activity).getCurrentItem())).toString());
        dialog.dismiss();       
    }
}
