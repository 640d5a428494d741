/*
 * Confirms a start and end time picked on four wheels, checks the span and writes it into the
 * activity's time list. A position of -1 appends a new entry, any other position replaces that
 * entry, and the list adapter is refreshed either way.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class TimeConfirmClickListener implements View.OnClickListener {

	final SchoolModelActivity activity;
	private final WheelView startHourWheel;
	private final WheelView endHourWheel;
	private final WheelView endMinuteWheel;
	private final WheelView startMinuteWheel;
	private final int position;

	public TimeConfirmClickListener(SchoolModelActivity activity,
			WheelView startHourWheel, WheelView endHourWheel, WheelView endMinuteWheel,
			WheelView startMinuteWheel, int position) {
		this.activity = activity;
		this.startHourWheel = startHourWheel;
		this.endHourWheel = endHourWheel;
		this.endMinuteWheel = endMinuteWheel;
		this.startMinuteWheel = startMinuteWheel;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		// A toast is shown, and nothing saved, when startHourWheel is at most endHourWheel and
		// either the hours differ or endMinuteWheel minus startMinuteWheel is under 10; e.g. hours
		// 8 and 8 with minutes 0 and 15 pass, hours 7 and 9 do not.
		if (startHourWheel.getCurrentItem() <= endHourWheel.getCurrentItem()
				&& (startHourWheel.getCurrentItem() != endHourWheel
						.getCurrentItem()
				|| endMinuteWheel.getCurrentItem()
						- startMinuteWheel.getCurrentItem() < 10)) {
			activity.toaster.showMessage("结束时间必须大于开始时间10分钟");
		} else {
			SchoolModelActivity.getDialog(activity).dismiss();
			// The text is two callFormatTime parts joined by "-", the first from endHourWheel with
			// startMinuteWheel and the second from startHourWheel with endMinuteWheel.
			SchoolModelActivity.setSelectedTime(activity, (new StringBuilder())
					.append(SchoolModelActivity.callFormatTime(activity, endHourWheel.getCurrentItem(),
							startMinuteWheel.getCurrentItem())).append("-")
					.append(SchoolModelActivity.callFormatTime(activity, startHourWheel.getCurrentItem(),
							endMinuteWheel.getCurrentItem())).toString());
			if (position == -1) {
				SchoolModelActivity.getEditTimes(activity).add(SchoolModelActivity.getSelectedTime(activity));
				// The add button is hidden once two times exist.
				if (SchoolModelActivity.getEditTimes(activity).size() >= 2)
					SchoolModelActivity.getAddButton(activity).setVisibility(View.GONE);
				else
					SchoolModelActivity.getAddButton(activity).setVisibility(View.VISIBLE);
			} else {
				SchoolModelActivity.getEditTimes(activity).set(position, SchoolModelActivity.getSelectedTime(activity));
			}
			SchoolModelActivity.getTimeAdapter(activity).notifyDataSetChanged();
		}

	}
}
