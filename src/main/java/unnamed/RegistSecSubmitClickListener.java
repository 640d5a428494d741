/*
 * Validates the second registration page and, if every check passes, writes its fields into the
 * shared ServerController result map and moves on to RegistThiActivity. Field text is first
 * copied, trimmed, into the activity's value fields, then the checks run in order and only the
 * first failing one shows its toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;
import txt.app.hnsmartcard_family.view.activities.RegistThiActivity;

public class RegistSecSubmitClickListener implements View.OnClickListener {

	final RegistSecActivity activity;

	public RegistSecSubmitClickListener(RegistSecActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		// The trimmed copies are what both the checks and the stored map use, so whitespace-only
		// input counts as empty.
		RegistSecActivity.setNicknameValue(activity, RegistSecActivity.getNickname(activity).getText().toString().trim());
		RegistSecActivity.setStudentNameValue(activity, RegistSecActivity.getStudentName(activity).getText().toString().trim());
		RegistSecActivity.setParentNameValue(activity, RegistSecActivity.getParentName(activity).getText().toString().trim());
		RegistSecActivity.setParentIdValue(activity, RegistSecActivity.getParentId(activity).getText().toString().trim());
		RegistSecActivity.setLocationValue(activity, RegistSecActivity.getLocation(activity).getText().toString().trim());
		RegistSecActivity.setProvinceValue(activity, RegistSecActivity.getPro(activity).getText().toString().trim());
		RegistSecActivity.setCityValue(activity, RegistSecActivity.getCity(activity).getText().toString().trim());
		RegistSecActivity.setSchoolValue(activity, RegistSecActivity.getSchool(activity).getText().toString().trim());

		if (ValueUtil.isNullOrEmpty(RegistSecActivity.getNicknameValue(activity))) {
			activity.toaster.showMessage("请输入昵称");
		} else if (ValueUtil.isNullOrEmpty(RegistSecActivity.getStudentNameValue(activity))) {
			activity.toaster.showMessage("请输入学生姓名");
		} else if (RegistSecActivity.getSelectedIndex(activity) != 1 && RegistSecActivity.getSelectedIndex(activity) != 0) {
			// selectedIndex is 1 or 0 only after SexCheckedChangeListener has seen one of the two
			// radio buttons; any other value means no sex was chosen.
			activity.toaster.showMessage("请选择学生性别");
		} else if (!ValueUtil.isNullOrEmpty(RegistSecActivity.getParentIdValue(activity))
				&& !RegistSecActivity.isValidIdNumber(RegistSecActivity.getParentIdValue(activity))) {
			// The parent ID is optional: an empty value skips isValidIdNumber, and only a
			// non-empty value that fails it reaches this toast.
			activity.toaster.showMessage("请正确输入身份证号码");
		} else if ((RegistSecActivity.getProvinceValue(activity) + RegistSecActivity.getCityValue(activity)
				+ RegistSecActivity.getLocationValue(activity))
				.length() < 6
				&& !ValueUtil
						.isNullOrEmpty(RegistSecActivity.getProvinceValue(activity) + RegistSecActivity.getCityValue(activity)
								+ RegistSecActivity.getLocationValue(activity))) {
			// Province, city and location are joined and checked together: an empty join is
			// allowed but 1 to 5 characters is rejected, e.g. a two-character province,
			// two-character city and empty location give length 4.
			activity.toaster.showMessage("住址至少6个字符长度");
		} else {
			// These keys stay in the shared map for the later registration steps; sex is stored as
			// the int index.
			ServerController.getInstance(activity).getResultData().getMap().put("att", RegistSecActivity.getNicknameValue(activity));
			ServerController.getInstance(activity).getResultData().getMap().put("name", RegistSecActivity.getStudentNameValue(activity));
			ServerController.getInstance(activity).getResultData().getMap().put("sex", RegistSecActivity.getSelectedIndex(activity));
			ServerController.getInstance(activity).getResultData().getMap().put("parentname", RegistSecActivity.getParentNameValue(activity));
			ServerController.getInstance(activity).getResultData().getMap().put("parcard", RegistSecActivity.getParentIdValue(activity));
			// paradd holds the same joined address that was length-checked above.
			ServerController.getInstance(activity).getResultData().getMap().put("paradd", RegistSecActivity.getProvinceValue(activity)
					+ RegistSecActivity.getCityValue(activity) + RegistSecActivity.getLocationValue(activity));
			ServerController.getInstance(activity).getResultData().getMap().put("schoolname", RegistSecActivity.getSchoolValue(activity));
			// schoolcode is the selection key that SchoolHandler sets when a school is picked.
			ServerController.getInstance(activity).getResultData().getMap().put("schoolcode", RegistSecActivity.getSelectionKey(activity));
			Intent intent = new Intent(activity, RegistThiActivity.class);
			activity.startActivity(intent);

		}

	}
}
