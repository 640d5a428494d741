/*
 * Opens the city chooser once a province has been picked: a blank province field only gives a
 * toast asking for one, otherwise city entries are loaded and shown in a popup.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class RegistSecProvinceClickListener implements View.OnClickListener {

	final RegistSecActivity activity;

	public RegistSecProvinceClickListener(RegistSecActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		if (ValueUtil.isNullOrEmpty(RegistSecActivity.getPro(activity).getText().toString().trim())) {
			activity.toaster.showMessage("请先选择省份");
		} else {
			// cityIndex, recorded by the province popup, selects which getCityInt code the entries
			// are loaded for.
			RegistSecActivity.setPopupItems(activity, RegistSecActivity.loadChooseItems(activity,
					RegistSecActivity.getCityInt(activity)[RegistSecActivity.getCityIndex(activity)]));
			RegistSecActivity.showChoosePopup(activity, RegistSecActivity.getPopupItems(activity),
					RegistSecActivity.getCity(activity), activity, 1);
		}
	}
}
