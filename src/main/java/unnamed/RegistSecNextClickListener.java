/*
 * Loads the choice items for the activity's current province value and stores them as the popup
 * items. It then opens the choose popup with those items, the pro value, the activity and 0.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class RegistSecNextClickListener implements OnClickListener {

	final RegistSecActivity activity;
	
	public RegistSecNextClickListener(RegistSecActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RegistSecActivity.setPopupItems(activity, RegistSecActivity.loadChooseItems(activity, RegistSecActivity.getProvinceInt(activity)));
		
		RegistSecActivity.showChoosePopup(activity, RegistSecActivity.getPopupItems(activity), RegistSecActivity.getPro(activity),activity,0);
	}

}
