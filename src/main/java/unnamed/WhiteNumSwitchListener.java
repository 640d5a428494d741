/*
 * Switch handler for the white list that enables or disables the add button, stores state 1 or 0
 * and submits all items with the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final WhiteNumSettingActivity activity;

    public WhiteNumSwitchListener(WhiteNumSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
        if(isChecked){
            WhiteNumSettingActivity.getAddButton(this.activity).setClickable(true);
            WhiteNumSettingActivity.setWhiteListState(this.activity,1);
            // Both branches send the same full item list; only the state and the add button's
            // clickability differ, and the adapter grays rows unless the state is 1.
            WhiteNumSettingActivity.submitRequest(this.activity,WhiteNumSettingActivity.getAllItems(this.activity));
        }else{
            WhiteNumSettingActivity.getAddButton(this.activity).setClickable(false);
            WhiteNumSettingActivity.setWhiteListState(this.activity,0);
            WhiteNumSettingActivity.submitRequest(this.activity,WhiteNumSettingActivity.getAllItems(this.activity));
        }
    }

}
