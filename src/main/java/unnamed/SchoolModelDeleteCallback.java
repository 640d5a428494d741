/*
 * Deletes the swiped time entry at the given position, shows the add button again since the list
 * is now shorter, and refreshes the time list; it always returns false.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelDeleteCallback implements SwipeDeleteListener {

	final SchoolModelActivity activity;

	public SchoolModelDeleteCallback(SchoolModelActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean onMenuClick(int position, SwipeMenu item, int index) {
		SchoolModelActivity.getEditTimes(activity).remove(position);
		SchoolModelActivity.getAddButton(activity).setVisibility(View.VISIBLE);
		SchoolModelActivity.getTimeAdapter(activity).notifyDataSetChanged();
		return false;
	}
}
