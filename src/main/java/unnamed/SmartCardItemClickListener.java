/*
 * Maps a row position in the student card list to a screen: 0 TerminalSettingActivity, 1
 * AttenceActivity, 2 SMSActivity, 3 LocationMapActivity, 4 GuiJiActivity. Any other position shows
 * the host activity's developingMessage as a toast and starts nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;
import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;
import txt.app.hnsmartcard_family.view.activities.LocationMapActivity;
import txt.app.hnsmartcard_family.view.activities.SMSActivity;
import txt.app.hnsmartcard_family.view.activities.TerminalSettingActivity;
import txt.app.hnsmartcard_family.view.fragment.SmartStudentCartFragment;

/**
 * 学护卡列表：终端设置、考勤、短信记录、位置查询、历史轨迹、拨打电话
 */
public class SmartCardItemClickListener implements AdapterView.OnItemClickListener {
	final SmartStudentCartFragment fragment;

	public SmartCardItemClickListener(SmartStudentCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Class<?> target;
		switch (position) {
		case 0:
			target = TerminalSettingActivity.class;
			break;
		case 1:
			target = AttenceActivity.class;
			break;
		case 2:
			target = SMSActivity.class;
			break;
		case 3:
			target = LocationMapActivity.class;
			break;
		case 4:
			target = GuiJiActivity.class;
			break;
		default:
			fragment.hostActivity.toaster.showMessage(fragment.hostActivity.developingMessage);
			// Returning here means no intent is built while target is unset.
			return;
		}
		// Uses getActivity() as the context, so the fragment must be attached when a row is
		// clicked.
		fragment.startActivity(new Intent(fragment.getActivity(), target));
	}
}
