package unnamed;

import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

/**
 * Wheel change listener; a change on any date wheel refreshes the year, month and day wheels
 * together.
 */
public class TimerLocationWheelListener implements WheelChangeListener {
    final TimerLocationActivity activity;

    public TimerLocationWheelListener(TimerLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView oldWheel, int oldValue, int newValue) {
            // The arguments of the change are ignored, and the wheels are read again from the
            // activity.
            activity.updateDateWheels(TimerLocationActivity.getYearWheel(this.activity), TimerLocationActivity.getMonthWheel(this.activity), TimerLocationActivity.getDayWheel(this.activity));       
    }

}
