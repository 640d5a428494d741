/*
 * Checkbox handler for the first guardian: checked stores the id of guardian 0 from the activity's
 * guardian list, unchecked stores an empty string.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.bean.GuardiansBean;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationGuardianOneListener implements CompoundButton.OnCheckedChangeListener {
    final TimerLocationActivity activity;
    public TimerLocationGuardianOneListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if(isChecked){
            // Needs at least one guardian in the list; the save listener joins this id with the
            // second one, separated by a comma.
            TimerLocationActivity.setFirstGuardianId(this.activity, ((GuardiansBean) TimerLocationActivity.getGuardians(this.activity).get(0)).getId());
        }else{
            TimerLocationActivity.setFirstGuardianId(this.activity, "");
        }
    }
}
