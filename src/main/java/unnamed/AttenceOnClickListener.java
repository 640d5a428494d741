/*
 * Click handler that only asks the attendance activity to show its date picker; the clicked view
 * is ignored.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;

public class AttenceOnClickListener implements View.OnClickListener {
	final AttenceActivity activity;
	
	public AttenceOnClickListener(AttenceActivity activity){
		this.activity=activity;
	}

    @Override
    public void onClick(View v) {
    	AttenceActivity.showDatePickerFor(activity);
    }
}
