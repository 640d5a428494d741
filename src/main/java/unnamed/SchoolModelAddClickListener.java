/*
 * Opens the time picker to add a new time; -1 means no existing row, unlike
 * SchoolModelItemClickListener, which passes the tapped row's position.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelAddClickListener implements View.OnClickListener {

	final SchoolModelActivity activity;

	public SchoolModelAddClickListener(SchoolModelActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		SchoolModelActivity.callShowTimePicker(activity, -1);
	}
}
