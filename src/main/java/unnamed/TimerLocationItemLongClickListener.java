/*
 * Long-click handler on the timer list that records the pressed position as the edit index, makes
 * that list entry the current timer and opens the timer popup in mode 1 for editing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.bean.TimerLocationBean;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TimerLocationActivity activity;
    public TimerLocationItemLongClickListener(TimerLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        TimerLocationActivity.setEditIndex(this.activity, position);
        TimerLocationActivity.setCurrentTimer(this.activity, new TimerLocationBean());
        // The current timer ends up being the list's own object, not a copy, so changes made to it
        // also show in the list entry.
        TimerLocationActivity.setCurrentTimer(this.activity, (TimerLocationBean) TimerLocationActivity.getTimers(this.activity).get(position));
        TimerLocationActivity.openTimerPopup(this.activity, 1);
        return false;
    }

}
