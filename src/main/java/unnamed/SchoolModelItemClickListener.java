/*
 * Opens the time picker for the tapped row so its time can be edited; the row position is passed
 * on, where -1 would instead mean adding.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class SchoolModelItemClickListener implements AdapterView.OnItemClickListener {

	final SchoolModelActivity activity;

	public SchoolModelItemClickListener(SchoolModelActivity activity){
		this.activity = activity;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SchoolModelActivity.callShowTimePicker(activity, position);
	}
}
