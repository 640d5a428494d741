/*
 * Save handler for the family number edit dialog. It checks the trimmed number against the
 * activity's mobile list and writes the number and its flags into the number-list entry at the
 * held position. It then saves the whole list and closes the dialog; rejected input shows a
 * message and leaves the dialog open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;

public class FamilyNumSaveListener implements View.OnClickListener{
	final FamilyNumSettingActivity activity;

    private final EditText et_number;
    private final CheckBox cb_receicesms;
    private final CheckBox cb_sos;
    private final Dialog dialog;
    private final int position;
    
    
	public FamilyNumSaveListener(FamilyNumSettingActivity activity,
			EditText et_number, int position, CheckBox cb_receicesms,
			CheckBox cb_sos, Dialog dialog) {
		this.activity = activity;
		this.et_number = et_number;
		this.position = position;
		this.cb_receicesms = cb_receicesms;
		this.cb_sos = cb_sos;
		this.dialog = dialog;
	}



	@Override
	public void onClick(View v) {
		// A non-empty number is refused when the mobile list holds it at another position: with
		// list ["111","222"] and position 0, "222" is refused but "111" passes.
		String familynum = et_number.getText().toString().trim();
		// 检查号码是否已存在
		if(!ValueUtil.isNullOrEmpty(familynum)&&FamilyNumSettingActivity.getMobileList(activity).contains(familynum)&&!FamilyNumSettingActivity.getMobileList(activity).get(position).equals(familynum))
		{
			activity.toaster.showMessage("该亲情号码已存在！");
			return;
		}
		else if(!ValueUtil.isNullOrEmpty(familynum)){
			FamilyNumSettingActivity.getNumberList(activity).get(position)
					.setMobile(familynum);
			// Only a changed number resets the legal flag to "0"; saving the same number again
			// keeps the flag.
			if (!familynum.equals(FamilyNumSettingActivity.getMobileList(activity).get(position)))
				FamilyNumSettingActivity.getNumberList(activity).get(position)
						.setIsLegal("0");
			if (cb_receicesms
					.isChecked()) {
				FamilyNumSettingActivity.getNumberList(activity).get(position)
						.setIsReceive("1");
			} else {
				FamilyNumSettingActivity.getNumberList(activity).get(position)
						.setIsReceive("0");
			}
			if (cb_sos.isChecked()) {
				FamilyNumSettingActivity.getNumberList(activity).get(position)
						.setIsSos("1");
			} else {
				FamilyNumSettingActivity.getNumberList(activity).get(position)
						.setIsSos("0");
			}
		} else {
			// Clearing a slot that is already empty is refused.
			if(ValueUtil.isNullOrEmpty(FamilyNumSettingActivity.getMobileList(activity).get(position))){
				activity.toaster.showMessage("您输入的亲情号码为空，请重新输入！");
				return;
			}else{
			// Clearing a filled slot empties the number and resets all three flags.
			FamilyNumSettingActivity.getNumberList(activity).get(position)
					.setMobile("");
			FamilyNumSettingActivity.getNumberList(activity).get(position)
					.setIsSos("0");
			FamilyNumSettingActivity.getNumberList(activity).get(position)
					.setIsReceive("0");
			FamilyNumSettingActivity.getNumberList(activity).get(position)
					.setIsLegal("0");
			}
		}
		activity.saveFamilyNums(FamilyNumSettingActivity.getNumberList(activity));
		
		dialog.dismiss();
	}

}
