package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;

/**
 * Opens the date picker for the start date; 0 selects the start target.
 */
public class StartDateClickListener implements OnClickListener {

	final GuiJiActivity activity;
	
	public StartDateClickListener(GuiJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		GuiJiActivity.showDatePicker(activity, 0);
		
	}

}
