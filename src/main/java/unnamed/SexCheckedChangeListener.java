/*
 * Turns the sex radio choice into the activity's selected index: rb_man gives 1 and rb_weman gives
 * 0, the two values the submit check accepts.
 */
package unnamed;

import android.widget.RadioGroup;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RegistSecActivity activity;

	public SexCheckedChangeListener(RegistSecActivity activity){
		this.activity = activity;

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (id) {	    
         case R.id.rb_man:             
             RegistSecActivity.setSelectedIndex(activity, 1);
             break;
         case R.id.rb_weman:       
        	
             RegistSecActivity.setSelectedIndex(activity, 0);
             break;
         // Any other id leaves the index as it was.
         default:
     }
	}
}
