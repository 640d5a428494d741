/*
 * Wheel change listener for GuiJiActivity: whichever wheel moved, it asks the activity to refresh
 * its year, month and day wheels together, ignoring the old and new values.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class GuiJiWheelListener implements WheelChangeListener {

	final GuiJiActivity activity;
	
	public GuiJiWheelListener(GuiJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.updateDateWheels(GuiJiActivity.getYearWheel(activity), GuiJiActivity.getMonthWheel(activity), GuiJiActivity.getDayWheel(activity));
	}

}
