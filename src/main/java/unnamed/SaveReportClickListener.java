/*
 * Builds a report setting from the popup's start time, end time, repeat type and date, and passes
 * it to triggerSaveSettings. A fresh bean is stored on the activity on every click, even when
 * validation then stops the save.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.bean.LocationReportSettingBean;
import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class SaveReportClickListener implements OnClickListener {

	final LocationReportActivity activity;

	public SaveReportClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		LocationReportActivity.setSelectedSetting(activity, new LocationReportSettingBean());
		String startTime = LocationReportActivity.getStartTimesButton(activity).getText().toString().trim();
		String endTime = LocationReportActivity.getEndTimesButton(activity).getText().toString().trim();
		String date = "";
		String id = "";
		// Mode 0 takes the id from the first timed setting, so that list must not be empty. Any
		// other mode takes the id of the report setting at the edit position.
		if (LocationReportActivity.getMode(activity) == 0) {
			id = LocationReportActivity.getTimedSettings(activity).get(0).getId();
		} else {
			id = LocationReportActivity.getReportSettings(activity).get(LocationReportActivity.getEditPosition(activity)).getId();
		}
		if (!ValueUtil.isNullOrEmpty(startTime)) {
			if (!ValueUtil.isNullOrEmpty(endTime)) {
				// Only type 1 skips the date. For any other type an empty date button stops the
				// save, and with type 1 the date is stored as an empty string.
				if (LocationReportActivity.getSelectedType(activity) != 1) {
					date = LocationReportActivity.getDateSettingButton(activity).getText().toString().trim();
					if (ValueUtil.isNullOrEmpty(date)) {
						activity.toaster.showMessage("请设置日期");
						return ;
					}
				}
				LocationReportActivity.getSelectedSetting(activity).setBeginTime(startTime);
				// The type is stored as text, so type 1 becomes "1".
				LocationReportActivity.getSelectedSetting(activity).setIsEveryDay(LocationReportActivity.getSelectedType(activity)+"");
				LocationReportActivity.getSelectedSetting(activity).setEndTime(endTime);
				LocationReportActivity.getSelectedSetting(activity).setBeginDate(date);
				LocationReportActivity.getSelectedSetting(activity).setId(id);
				LocationReportActivity.triggerSaveSettings(activity, LocationReportActivity.getSelectedSetting(activity));
			} else {
				activity.toaster.showMessage("请设置结束时间");
			}
		} else {
			activity.toaster.showMessage("请设置开始时间");
		}
	}

}
