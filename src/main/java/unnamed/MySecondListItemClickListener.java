/*
 * Handles the second list of the My screen: position 0 opens ModifyActivity, and any other
 * position sends a logout request.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

import txt.app.hnsmartcard_family.view.activities.ModifyActivity;
import txt.app.hnsmartcard_family.view.fragment.MyFragment;

/**
 * 我的：修改密码、退出
 */
public class MySecondListItemClickListener implements AdapterView.OnItemClickListener {
	final MyFragment fragment;

	public MySecondListItemClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			fragment.startActivity(new Intent(fragment.hostActivity, ModifyActivity.class));
		} else {
			// The loading indicator is turned on first. ServerController then finds the fragment's
			// public method named loginOutSuccessCallBack by reflection, so renaming that method
			// silently breaks the reply. An empty parameter list is posted.
			fragment.hostActivity.toggleLoading(true);
			ServerController.getInstance(fragment.hostActivity).sendRequest(
					"https://smartcard.example/login!logoutApi.do", "post",
					new ArrayList<NameValuePair>(), fragment, "loginOutSuccessCallBack");
		}
	}
}
