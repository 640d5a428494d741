/*
 * Confirm button of the report time dialog. It reads three wheels, builds an hour:minute:second
 * text and writes it to the start button for target 0 or the end button for target 1, then closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportTimeSetListener implements OnClickListener {

	final LocationReportActivity activity;
	private final int target;
	private final Dialog dialog;

	public ReportTimeSetListener(LocationReportActivity activity, int target, Dialog dialog) {
		super();
		this.activity = activity;
		this.target = target;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch(target) {
		case 0:
			// The wheels named year, month and day are read as hour, minute and second. The first
			// indexes getHours and the other two both index getMinutes, so wheel items 8, 30 and 0
			// give entries 8, 30 and 0 joined by colons.
			LocationReportActivity.getStartTimesButton(activity).setText(LocationReportActivity.getHours().get(LocationReportActivity.getYearWheel(activity).getCurrentItem())+":"+
					LocationReportActivity.getMinutes().get(LocationReportActivity.getMonthWheel(activity).getCurrentItem())+
					":"+LocationReportActivity.getMinutes().get(LocationReportActivity.getDayWheel(activity).getCurrentItem()));
			break;
		case 1:
			LocationReportActivity.getEndTimesButton(activity).setText(LocationReportActivity.getHours().get(LocationReportActivity.getYearWheel(activity).getCurrentItem())+":"+
					LocationReportActivity.getMinutes().get(LocationReportActivity.getMonthWheel(activity).getCurrentItem())+
					":"+LocationReportActivity.getMinutes().get(LocationReportActivity.getDayWheel(activity).getCurrentItem()));
			break;
		}
		// Any other target writes no button but still dismisses the dialog.
		dialog.dismiss();
	}

}
