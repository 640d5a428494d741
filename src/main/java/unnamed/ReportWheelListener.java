/*
 * Wheel change listener for LocationReportActivity: any change on any wheel makes the activity
 * update its year, month and day wheels as a group, and the old and new values are not used.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class ReportWheelListener implements WheelChangeListener {

	final LocationReportActivity activity;
	
	public ReportWheelListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.updateDateWheels(LocationReportActivity.getYearWheel(activity), LocationReportActivity.getMonthWheel(activity), LocationReportActivity.getDayWheel(activity));
	}

}
