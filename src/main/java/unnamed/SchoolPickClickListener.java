/*
 * Opens a school search dialog over the activity's school item maps, filled by SchoolLoadTask, and
 * gives it the SchoolHandler that writes back the chosen school.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class SchoolPickClickListener implements View.OnClickListener {

	final RegistSecActivity activity;
	private final SchoolHandler handler;

	public SchoolPickClickListener(RegistSecActivity activity,
			SchoolHandler handler) {
		this.activity = activity;
		this.handler = handler;

	}

	@Override
	public void onClick(View v) {
		SchoolSearchDialog schDialog = new SchoolSearchDialog(activity, "选择学校",
				RegistSecActivity.getSchoolItems(activity), handler);
		schDialog.show();

	}
}
