/*
 * Switch handler that stores the light-tip flag on the activity, 1 when checked and 0 when not,
 * then marks the settings as changed and submits them.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.view.activities.SpecialRemindActivity;

public class SpecialRemindOptionListener implements CompoundButton.OnCheckedChangeListener {
    final SpecialRemindActivity activity;
    public SpecialRemindOptionListener(SpecialRemindActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if(isChecked){
            
            SpecialRemindActivity.setLightTip(this.activity, 1);
        }else{
            
            SpecialRemindActivity.setLightTip(this.activity, 0);
        }
        // Both branches end in submitSettings; the else branch only sets the changed flag first,
        // so after any toggle the flag is true.
        if(SpecialRemindActivity.isChanged(this.activity)){
            this.activity.submitSettings();

        }else{
            SpecialRemindActivity.setChanged(this.activity, true);
            this.activity.submitSettings();
        }
    }
}
