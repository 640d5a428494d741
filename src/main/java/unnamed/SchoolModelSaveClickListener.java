/*
 * Responds to a click only by asking the activity to build its edit dialog; nothing else is done
 * here.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelSaveClickListener implements View.OnClickListener {

	final SchoolModelActivity activity;

	public SchoolModelSaveClickListener(SchoolModelActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		SchoolModelActivity.callBuildEditDialog(activity);
	}
}
