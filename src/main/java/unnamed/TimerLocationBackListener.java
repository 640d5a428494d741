/*
 * Back button handler that closes the timed location screen by finishing its activity, without
 * saving any pending edits.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationBackListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    public TimerLocationBackListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.finish();         
    }

}
