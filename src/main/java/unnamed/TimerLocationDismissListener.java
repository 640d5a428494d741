/*
 * Click handler that closes the timer popup held by the activity, leaving the current timer and
 * the timer list as they were.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationDismissListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    public TimerLocationDismissListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        TimerLocationActivity.getTimerPopup(this.activity).dismiss();
    }
}
