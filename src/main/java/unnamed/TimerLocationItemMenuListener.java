/*
 * Swipe menu handler for the timer list that deletes the timer at the menu's position. It places a
 * fresh bean holding only that timer's id in the current timer, then triggers removal.
 */
package unnamed;

import txt.app.hnsmartcard_family.bean.TimerLocationBean;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationItemMenuListener implements SwipeDeleteListener {
    final TimerLocationActivity activity;

    public TimerLocationItemMenuListener(TimerLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuClick(int position, SwipeMenu item, int id) {
        TimerLocationActivity.setEditIndex(this.activity, position);
        TimerLocationActivity.setCurrentTimer(this.activity, new TimerLocationBean());
        // Only the id is copied, so the removal request carries no other timer fields.
        TimerLocationActivity.getCurrentTimer(this.activity).setId(((TimerLocationBean) TimerLocationActivity.getTimers(this.activity).get(position)).getId());
        TimerLocationActivity.triggerRemoveTimer(this.activity);
        return false;
    }

}
