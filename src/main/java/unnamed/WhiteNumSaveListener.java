/*
 * Save button of the white number dialog. When name and mobile are both non-empty after trimming,
 * it fills a new entry with them and the id of the first empty slot, and sorts it into the
 * numbers. It then rebuilds and submits the full list and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import txt.app.hnsmartcard_family.bean.WhiteNumBean;
import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumSaveListener implements View.OnClickListener {
    final WhiteNumSettingActivity activity;
    private final EditText nameText;
    private final EditText mobileText;
    private final Dialog dialog;
    public WhiteNumSaveListener(WhiteNumSettingActivity activity,
            EditText nameText, EditText mobileText, Dialog dialog) {
        this.activity = activity;
        this.nameText = nameText;
        this.mobileText = mobileText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        
        if(!ValueUtil.isNullOrEmpty(nameText.getText().toString().trim())&&!ValueUtil.isNullOrEmpty(mobileText.getText().toString().trim())){
            WhiteNumSettingActivity.setCurrentBean(this.activity, new WhiteNumBean());
            WhiteNumSettingActivity.getCurrentBean(this.activity).setName(nameText.getText().toString().trim());
            WhiteNumSettingActivity.getCurrentBean(this.activity).setMobile(mobileText.getText().toString().trim());
            // Needs at least one empty slot; that slot's id moves to the new entry, and the slot
            // is removed from the empty list.
            WhiteNumSettingActivity.getCurrentBean(this.activity).setId(WhiteNumSettingActivity.getEmptySlots(this.activity).get(0).getId());
            WhiteNumSettingActivity.getEmptySlots(this.activity).remove(0);
            WhiteNumSettingActivity.getWhiteNums(this.activity).add(WhiteNumSettingActivity.getCurrentBean(this.activity));
            // sortWhiteNums returns the ordered list, which replaces the stored numbers before the
            // merge.
            WhiteNumSettingActivity.setWhiteNums(this.activity, WhiteNumSettingActivity.sortWhiteNums(this.activity, WhiteNumSettingActivity.getWhiteNums(this.activity)));
            WhiteNumSettingActivity.setAllItems(this.activity, WhiteNumSettingActivity.mergeWhiteNums(this.activity, WhiteNumSettingActivity.getWhiteNums(this.activity),WhiteNumSettingActivity.getEmptySlots(this.activity),WhiteNumSettingActivity.getAllItems(this.activity)));
            WhiteNumSettingActivity.submitRequest(this.activity,WhiteNumSettingActivity.getAllItems(this.activity));
        }
        
        // The dialog closes even when a field is empty, in which case nothing is saved or sent.
        dialog.dismiss();
        
    }

}
