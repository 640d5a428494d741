/*
 * Routes item clicks in the first list of the My screen: position 0 opens RegistActivity, position
 * 1 opens RegistRecordActivity, and any other position shows the host activity's developingMessage
 * as a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.view.activities.RegistActivity;
import txt.app.hnsmartcard_family.view.activities.RegistRecordActivity;
import txt.app.hnsmartcard_family.view.fragment.MyFragment;

/**
 * 我的：业务开通、订购记录、我的积分
 */
public class MyFirstListItemClickListener implements AdapterView.OnItemClickListener {
	final MyFragment fragment;

	public MyFirstListItemClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			fragment.startActivity(new Intent(fragment.hostActivity, RegistActivity.class));
			break;
		case 1:
			fragment.startActivity(new Intent(fragment.hostActivity, RegistRecordActivity.class));
			break;
		default:
			fragment.hostActivity.toaster.showMessage(fragment.hostActivity.developingMessage);
			break;
		}
	}
}
