/*
 * Confirm button of GuiJiActivity's date dialog. It writes the chosen date onto the start or end
 * button. Once both buttons are set, it checks that the range is in order and covers at most seven
 * days, and only then queries history. The dialog is dismissed on every path.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.Calendar;
import java.util.Date;

import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;

public class DateRangeConfirmListener implements OnClickListener {

	final GuiJiActivity activity;
	private final int target;
	private final Dialog dialog;

	public DateRangeConfirmListener(GuiJiActivity activity, int target, Dialog dialog) {
		super();
		this.activity = activity;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Target 0 writes the start button and target 1 the end button. Any other value changes
		// neither button and only runs the checks.
		if (target == 0) 
			GuiJiActivity.getStartButton(activity).setText(GuiJiActivity.getDateText(activity));
		else if (target == 1) 
			GuiJiActivity.getEndButton(activity).setText(GuiJiActivity.getDateText(activity));
		
		String startDate = GuiJiActivity.getStartButton(activity).getText().toString();
		String endDate = GuiJiActivity.getEndButton(activity).getText().toString();
		
		if (startDate.equals("")) {
			activity.toaster.showMessage("请选择开始时间");
			dialog.dismiss();
			return ;
		}
		if (endDate.equals("")) {
			activity.toaster.showMessage("请选择结束时间");
			dialog.dismiss();
			return ;
		}
		
		if (!startDate.equals("") && !endDate.equals("")) {
			
			// The start is set to midnight and the end to 23:59:59, so picking the same day for
			// both still gives an end after the start.
			Date start = DateUtil.parseDateTime(startDate+" 00:00:00");
			Date end = DateUtil.parseDateTime(endDate+" 23:59:59");
			GuiJiActivity.getStartCalendar(activity).setTime(start);
			GuiJiActivity.getEndCalendar(activity).setTime(end);
			
			if (GuiJiActivity.getEndCalendar(activity).after(GuiJiActivity.getStartCalendar(activity))) {
				// This mutates the start calendar. Day 1 to day 8 fails because day 1 plus 7 days
				// is midnight of day 8, which is before 23:59:59 on day 8. Day 1 to day 7 passes.
				// The unmodified start Date is what gets queried.
				GuiJiActivity.getStartCalendar(activity).add(Calendar.DAY_OF_MONTH, 7);
				if (GuiJiActivity.getStartCalendar(activity).before(GuiJiActivity.getEndCalendar(activity))) {
					activity.toaster.showMessage("结束时间不能大于开始时间7天");
				}
				else
					activity.queryHistory(start, end);
			} else {
				activity.toaster.showMessage("开始时间必须在结束时间之前");
			}
			
		}
		dialog.dismiss();
	}

}
