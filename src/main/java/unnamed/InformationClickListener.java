/*
 * Opens MyInfomationActivity when the bound view is clicked, starting it from the fragment with
 * the fragment's hostActivity as the intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import txt.app.hnsmartcard_family.view.activities.MyInfomationActivity;
import txt.app.hnsmartcard_family.view.fragment.MyFragment;

/**
 * 个人信息栏：进入个人信息
 */
public class InformationClickListener implements View.OnClickListener {
	final MyFragment fragment;

	public InformationClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.hostActivity, MyInfomationActivity.class));
	}
}
