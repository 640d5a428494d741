/*
 * Add button handler for the white number list that opens the add dialog while fewer than twenty
 * numbers exist, and otherwise shows a toast that twenty are set.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumAddListener implements View.OnClickListener {
    final WhiteNumSettingActivity activity;
    public WhiteNumAddListener(WhiteNumSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(WhiteNumSettingActivity.getWhiteNums(this.activity).size()<20){
            WhiteNumSettingActivity.showAddDialog(this.activity,this.activity);
        }else{
            this.activity.toaster.showMessage("白名单已设置20个");
        }      
    }

}
