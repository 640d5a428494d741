/*
 * Click handler for the time button that asks the timed location activity to open its time picker
 * dialog.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationTimeClickListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    public TimerLocationTimeClickListener(TimerLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TimerLocationActivity.openTimePicker(this.activity);        
    } 
}
