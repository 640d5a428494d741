/*
 * Swipe menu handler that deletes a white number by turning its entry into an empty slot, then
 * rebuilding the merged list and submitting it. It does this only while the white list state is 1.
 */
package unnamed;

import txt.app.hnsmartcard_family.bean.WhiteNumBean;
import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumItemMenuListener implements SwipeDeleteListener {
    final WhiteNumSettingActivity activity;

    public WhiteNumItemMenuListener(WhiteNumSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuClick(int position, SwipeMenu item, int itemId) {
        // Only menu item 0 acts; other ids fall through, and the method returns false either way.
        switch (itemId) {
        case 0:
            if(WhiteNumSettingActivity.getWhiteListState(this.activity) == 1){
                WhiteNumSettingActivity.setSelectedPosition(this.activity, position);
                WhiteNumSettingActivity.setCurrentBean(this.activity, new WhiteNumBean());
                WhiteNumSettingActivity.setCurrentBean(this.activity,WhiteNumSettingActivity.getWhiteNums(this.activity).get(position));
                // The entry keeps its id while its mobile and name are blanked, so the slot can be
                // filled again later; the save listener reuses the id of the first empty slot.
                WhiteNumSettingActivity.getCurrentBean(this.activity).setMobile("");
                WhiteNumSettingActivity.getCurrentBean(this.activity).setName("");
                WhiteNumSettingActivity.getWhiteNums(this.activity).remove(position);
                WhiteNumSettingActivity.getEmptySlots(this.activity).add(WhiteNumSettingActivity.getCurrentBean(this.activity));
                WhiteNumSettingActivity.sortWhiteNums(this.activity, WhiteNumSettingActivity.getEmptySlots(this.activity));
                Logger.debug(WhiteNumSettingActivity.logTag,"bean.getId()"+WhiteNumSettingActivity.getCurrentBean(this.activity).getId());
                // All items are rebuilt from the remaining numbers and the empty slots before
                // being submitted.
                WhiteNumSettingActivity.setAllItems(this.activity, WhiteNumSettingActivity.mergeWhiteNums(this.activity, WhiteNumSettingActivity.getWhiteNums(this.activity),WhiteNumSettingActivity.getEmptySlots(this.activity),WhiteNumSettingActivity.getAllItems(this.activity)));
                WhiteNumSettingActivity.submitRequest(this.activity,WhiteNumSettingActivity.getAllItems(this.activity));

            }else{
                this.activity.toaster.showMessage("请先开启白名单设置功能");
            }
            break;

        default:
            break;
        }
        return false;
    }

}
