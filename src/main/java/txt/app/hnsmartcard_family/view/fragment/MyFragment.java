/*
 * Builds the "我的" page: the signed-in user's name above two lists of icons and titles. Taps on the
 * header and on both lists go to separate listener objects that get this fragment. The logout
 * reply comes back to loginOutSuccessCallBack. On success it removes the stored cookie, opens the
 * login screen and closes the host activity; otherwise it shows the server error.
 */
package txt.app.hnsmartcard_family.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import txt.app.hnsmartcard_family.LoginActivity;
import txt.app.hnsmartcard_family.MainActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.base.BaseFragment;

import unnamed.IconTitleAdapter;
import unnamed.InformationClickListener;
import unnamed.MyFirstListItemClickListener;
import unnamed.MySecondListItemClickListener;
import unnamed.ServerController;

/**
 * 我的界面
 */
public class MyFragment extends BaseFragment {
	private View rootView;
	private TextView nameText;
	private ListView firstList;
	private ListView secondList;
	private RelativeLayout informationLayout;

	/**
	 * Titles and icons are paired by index, so each pair of arrays must keep the same length and
	 * order.
	 */
	private String[] firstTitles = { "业务开通", "订购记录", "我的积分" };
	private int[] firstIcons = { R.drawable.business_opening,
			R.drawable.order_record, R.drawable.my_points };
	private String[] secondTitles = { "修改密码", "退出" };
	private int[] secondIcons = { R.drawable.change_password, R.drawable.exit };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be set before initViews, because the adapters use it as their context;
		// listeners are attached last because they need the views found first.
		hostActivity = (MainActivity) getActivity();
		initData();
		initViews();
		setListeners();
	}

	/**
	 * 初始化界面视图
	 */
	private void initViews() {
		informationLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_information);
		nameText = (TextView) rootView.findViewById(R.id.tv_name);
		// The static user name is read once, when the views are set up.
		nameText.setText(BaseActivity.userName);
		firstList = (ListView) rootView.findViewById(R.id.lv_my_first);
		firstList.setAdapter(new IconTitleAdapter(hostActivity, firstTitles,
				firstIcons));
		secondList = (ListView) rootView.findViewById(R.id.lv_my_second);
		secondList.setAdapter(new IconTitleAdapter(hostActivity, secondTitles,
				secondIcons));
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
	}

	/**
	 * 设置点击事件侦听
	 */
	private void setListeners() {
		// 个人信息栏点击事件监听
		informationLayout.setOnClickListener(new InformationClickListener(this));
		// 第一个ListView点击事件监听
		firstList.setOnItemClickListener(new MyFirstListItemClickListener(this));
		// 第二个ListView点击事件监听
		secondList.setOnItemClickListener(new MySecondListItemClickListener(this));
	}
	
	/**
	 * 用户退出响应
	 * @param result 回调response数据
	 */
	@SuppressWarnings("unchecked")
	public void loginOutSuccessCallBack(Object result) {
		hostActivity.toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (hostActivity.isResponseOk(resultMap)) { 
			Intent loginIntent = new Intent();
			// The cookie is removed before the login screen starts, and finish() closes the host
			// so Back does not return to it.
			ServerController.getInstance(hostActivity).deleteCookie();
			loginIntent.setClass(hostActivity, LoginActivity.class);
			startActivity(loginIntent);
			hostActivity.finish();
		} else {
			hostActivity.showResponseError(resultMap);
		}
	}

}
