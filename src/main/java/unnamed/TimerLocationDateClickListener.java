/*
 * Click handler for the date button that asks the timed location activity to open its date picker
 * dialog.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationDateClickListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    public TimerLocationDateClickListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        TimerLocationActivity.openDatePicker(this.activity);
    }
}
