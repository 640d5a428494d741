/*
 * Checkbox handler for the second guardian: checked stores the id of guardian 1 from the
 * activity's guardian list, unchecked stores an empty string.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.bean.GuardiansBean;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationGuardianTwoListener implements CompoundButton.OnCheckedChangeListener {
    final TimerLocationActivity activity;
    public TimerLocationGuardianTwoListener(TimerLocationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if(isChecked){
            // Needs at least two guardians in the list; when only the first box is checked and its
            // id is A, the saved guardian id becomes "A,".
            TimerLocationActivity.setSecondGuardianId(this.activity, ((GuardiansBean) TimerLocationActivity.getGuardians(this.activity).get(1)).getId());
        }else{
            TimerLocationActivity.setSecondGuardianId(this.activity, "");
        }
    }
}
