/*
 * Add button handler for timed location entries that opens the timer popup in mode 0 while fewer
 * than five timers exist.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationAddListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    public TimerLocationAddListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        
        if(TimerLocationActivity.getTimers(this.activity).size()<5){
            TimerLocationActivity.openTimerPopup(this.activity, 0);
        }else{
            // At five or more timers, only a toast is shown and no popup opens.
            this.activity.toaster.showMessage("最多设置5个定时定位设置");
        }
        
    } 
}
