/*
 * Tapping a report list row opens the setting popup in mode 1 and stores the row position.
 * SaveReportClickListener then uses that position to take the id of the chosen report setting.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportItemClickListener implements OnItemClickListener {

	final LocationReportActivity activity;
	
	public ReportItemClickListener(LocationReportActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LocationReportActivity.setMode(activity, 1);
		LocationReportActivity.setEditPosition(activity, position);
		LocationReportActivity.triggerPopup(activity);
	}

}
