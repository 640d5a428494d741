/*
 * Builds the checked weekdays into a string and uploads it with the activity's times, closing the
 * dialog first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class WeekConfirmClickListener implements View.OnClickListener {

	final SchoolModelActivity activity;
	private final Dialog dialog;

	public WeekConfirmClickListener(SchoolModelActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		String s = "";
		// collects the checked weekdays as ",1,3,..." (1-based)
		for (int j = 0; j < 7; j++)
			if (SchoolModelActivity.getWeekChecked(activity)[j])
				s = (new StringBuilder()).append(s).append(",").append(j + 1)
						.toString();
		// No day checked leaves s empty; that is refused only when at least one time exists, so an
		// empty time list uploads with an empty string.
		if (SchoolModelActivity.getEditTimes(activity).size() >= 1 && s.length() <= 1) {
			activity.toaster.showMessage("请选择星期");
		} else {
			dialog.dismiss();
			SchoolModelActivity.callUploadSchoolTime(activity, s);
		}

	}
}
