/*
 * Tracks the repeat choice for a report setting. The this-day button sets type 0 and shows the
 * date layout; the everyday button sets type 1 and hides it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;

public class ReportRepeatCheckedListener implements OnCheckedChangeListener {

	final LocationReportActivity activity;
	private final LinearLayout layout;

	public ReportRepeatCheckedListener(LocationReportActivity activity, LinearLayout layout) {
		super();
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other checked id matches neither case and changes nothing. Type 1 is the value
		// SaveReportClickListener checks to skip the date requirement.
		switch(checkedId) {
		case R.id.rb_this_day:
			LocationReportActivity.setSelectedType(activity, 0);
			layout.setVisibility(View.VISIBLE);
			break;
		case R.id.rb_everyday:
			LocationReportActivity.setSelectedType(activity, 1);
			layout.setVisibility(View.GONE);
			break;
		}
	}

}
