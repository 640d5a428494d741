/*
 * Opens GuiJiActivity's date picker with target 1, the value that makes DateRangeConfirmListener
 * write the end button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;

public class EndDateClickListener implements OnClickListener {

	final GuiJiActivity activity;
	
	public EndDateClickListener(GuiJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		GuiJiActivity.showDatePicker(activity, 1);
		
	}

}
