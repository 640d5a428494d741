/*
 * Mirrors a switch's state into the activity's status as an int on every change: checked becomes 1
 * and unchecked becomes 0.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SchoolModelActivity activity;

	public SchoolModelCheckedChangeListener(SchoolModelActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SchoolModelActivity.setStatus(activity, isChecked ? 1 : 0);
	}
}
