/*
 * Radio group handler that sets the repeat type and shows or hides the given layout: every day
 * hides it and stores 1, per day shows it and stores 0.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationRepeatListener implements RadioGroup.OnCheckedChangeListener {
    final TimerLocationActivity activity;
    private final LinearLayout layout;
    public TimerLocationRepeatListener(TimerLocationActivity activity,
            LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        
        // Any other checked id changes nothing; the save listener treats type 1 as daily with
        // begin date "1" and type 0 as needing a date.
        switch (checkId) {
        case R.id.rb_everyday:
            
            layout.setVisibility(View.GONE);
            TimerLocationActivity.setRepeatType(this.activity, 1);
            break;
        case R.id.rb_perday:
            
            layout.setVisibility(View.VISIBLE);
            TimerLocationActivity.setRepeatType(this.activity, 0);
            break;
        default:
            break;
        }
        
    }
}
