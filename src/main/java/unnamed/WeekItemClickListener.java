/*
 * Flips the checked flag for the tapped weekday cell in the activity's shared array and redraws
 * the grid; WeekConfirmClickListener later reads that array, position 0 becoming day 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;

public class WeekItemClickListener implements AdapterView.OnItemClickListener {

	final SchoolModelActivity activity;
	private final WeekGridAdapter adapter;

	public WeekItemClickListener(SchoolModelActivity activity,
			WeekGridAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SchoolModelActivity.getWeekChecked(activity)[position] = !SchoolModelActivity.getWeekChecked(activity)[position];
		adapter.notifyDataSetChanged();
	}
}
