/*
 * Stores the four parent phone numbers from the third registration page in the shared
 * ServerController result map and opens RegistFouActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.RegistFouActivity;
import txt.app.hnsmartcard_family.view.activities.RegistThiActivity;

public class RegistThiNextClickListener implements View.OnClickListener {

	final RegistThiActivity activity;

	public RegistThiNextClickListener(RegistThiActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		// Values are trimmed but not checked, so a blank field is stored as an empty string and
		// the next page opens regardless.
		ServerController.getInstance(activity).getResultData().getMap().put("parentmobile1", RegistThiActivity.getPhone1(activity).getText().toString().trim());
		ServerController.getInstance(activity).getResultData().getMap().put("parentmobile2", RegistThiActivity.getPhone2(activity).getText().toString().trim());
		ServerController.getInstance(activity).getResultData().getMap().put("parentmobile3", RegistThiActivity.getPhone3(activity).getText().toString().trim());
		ServerController.getInstance(activity).getResultData().getMap().put("parentmobile4", RegistThiActivity.getPhone4(activity).getText().toString().trim());
		
		// The map is filled before startActivity, so all four keys are present by the time the
		// next page is created.
		Intent intent = new Intent(activity,RegistFouActivity.class);
		activity.startActivity(intent);
		
	}
}
