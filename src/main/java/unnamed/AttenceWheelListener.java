/*
 * Wheel change listener for the attendance date picker. Whichever wheel moved, and whatever its
 * old and new values, it passes the activity's year, month and day wheels to updateDateWheels.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class AttenceWheelListener implements WheelChangeListener {

	final AttenceActivity activity;
	
	public AttenceWheelListener(AttenceActivity activity){
		this.activity=activity;
	}
	
    @Override
    public void onChanged(final WheelView wheel, int oldValue, int newValue) {
        activity.updateDateWheels(AttenceActivity.getYearWheel(activity), AttenceActivity.getMonthWheel(activity), AttenceActivity.getDayWheel(activity));
    }
}
