/*
 * Switches the main screen when a bottom tab is clicked. It first resets all four tabs to no icon
 * and gray text. It then puts a new fragment into the content frame and sets the matching title.
 * Last, it marks the clicked tab with an icon and the base color. Each click builds a new
 * fragment, so the content of a tab is created again rather than reused.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import txt.app.hnsmartcard_family.MainActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.fragment.MyFragment;
import txt.app.hnsmartcard_family.view.fragment.SchoolListFragment;
import txt.app.hnsmartcard_family.view.fragment.SmartCardFragment;
import txt.app.hnsmartcard_family.view.fragment.SmartStudentCartFragment;

/**
 * 主界面底部标签：切换内容和标题
 */
public class MainTabClickListener implements View.OnClickListener {
	final MainActivity activity;

	public MainTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The four tab buttons the activity holds; every one is reset before the clicked one is
		// marked again below.
		RadioButton[] tabs = { activity.officeButton, activity.interactionButton,
				activity.listButton, activity.onlineButton };
		for (RadioButton tab : tabs) {
			tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tab.setTextColor(activity.getResources().getColor(R.color.gray_text));
		}
		// After a known id, the marking below casts v to RadioButton, which holds because only the
		// four tab ids reach it.
		switch (v.getId()) {
		case R.id.rb_office:
			activity.replaceFragment(R.id.fl_content, new SmartStudentCartFragment());
			activity.titleView2.setText(activity.getString(R.string.main));
			break;
		case R.id.rb_interaction:
			activity.replaceFragment(R.id.fl_content, new SmartCardFragment());
			activity.titleView2.setText("智能卡");
			break;
		case R.id.rb_list:
			activity.replaceFragment(R.id.fl_content, new SchoolListFragment());
			activity.titleView2.setText("学校列表");
			break;
		case R.id.rb_online:
			activity.replaceFragment(R.id.fl_content, new MyFragment());
			activity.titleView2.setText("我的");
			break;
		default:
			// An unknown id returns after the reset, which leaves every tab unmarked and the
			// content unchanged.
			return;
		}
		((RadioButton) v).setCompoundDrawablesWithIntrinsicBounds(0,
				R.drawable.icon_student_card00, 0, 0);
		((RadioButton) v).setTextColor(activity.getResources().getColor(R.color.base));
	}
}
