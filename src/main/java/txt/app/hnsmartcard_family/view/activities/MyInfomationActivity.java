/*
 * Read-only profile screen: each resume posts studentId and schoolCode, and the callback turns the
 * returned dataList map into fourteen display strings shown beside the fourteen labels in the
 * first list, while the second list stays hidden.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.widget.ListViewForScrollView;

import unnamed.MyInfoAdapter;
import unnamed.ServerController;

/**
 *			显示个人信息
 */
public class MyInfomationActivity extends BaseActivity
{
	private ListViewForScrollView firstListView;
	private ListViewForScrollView secondListView;
	private MyInfoAdapter infoAdapter;
	/**
	 * Labels pair by position with the values added in queryMyInfoSuccessCallBack, so both must
	 * keep the same order and the same count of fourteen.
	 */
	private String[] infoLabels = new String[] { "姓名", "学校", "班级", "学生学号", "卡片类型",
			"学护卡编号", "学护卡号码", "短信接收号码", "父亲姓名", "父亲电话", "母亲姓名", "母亲电话", "Email",
			"备注" };

	private List<String> infoItems;

	/**
	 *  界面初始化
	 */
	@Override protected void initView()
	{
		firstListView = (ListViewForScrollView) findViewById(R.id.lv_myfirst);
		secondListView = (ListViewForScrollView) findViewById(R.id.lv_mysecond);
		// Only the first list is used; the second is hidden from the start.
		secondListView.setVisibility(View.GONE);
		
	}

	@Override protected void initListener()
	{
		
	}

	/**
	 *  数据初始化
	 */
	@Override
	protected void initData()
	{
	}

	/**
	 *  Activity初始化
	 */
	@SuppressLint("NewApi")
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		initContent(R.layout.activity_infomation);
		
		setTitleText("个人信息");
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 取得个人信息内容
		loadMyInfo();
	}

	/**
	 *  取得个人信息
	 */
	private void loadMyInfo() {
		// A new list on each load keeps repeated resumes from appending the values twice.
		infoItems = new ArrayList<String>();
		
		toggleLoading(true);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("studentId", studentId));
		params.add(new BasicNameValuePair("schoolCode", schoolCode));
		ServerController.getInstance(this).sendRequest("https://cardservice.example/login!showInfoApi.do", "post", params, this,
				"queryMyInfoSuccessCallBack");
	}

	/**
	 *  信息取得回调
	 */
	public void queryMyInfoSuccessCallBack(Object result) {
		toggleLoading(false);

		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		
		if (isResponseOk(resultMap)) {
			// 保存个人信息
			ServerController.getInstance(this).getResultData().saveResponse(resultMap);
			
			// String.valueOf turns a missing key into the text "null" instead of throwing; a
			// missing dataList map would throw NullPointerException on the first get.
			HashMap<String, Object> dataMap = (HashMap<String, Object>) resultMap.get("dataList");
			
			// 整理要显示的信息
			infoItems.add(String.valueOf(dataMap.get("name")));
			infoItems.add(String.valueOf(dataMap.get("schoolName")));
			infoItems.add(String.valueOf(dataMap.get("className")));
			infoItems.add(String.valueOf(dataMap.get("studentCode")));
			infoItems.add(String.valueOf(dataMap.get("CardType")));
			infoItems.add(String.valueOf(dataMap.get("imei")));
			infoItems.add(String.valueOf(dataMap.get("telePhone")));
			infoItems.add(String.valueOf(dataMap.get("dutyMobile")));
			infoItems.add(String.valueOf(dataMap.get("fatherName")));
			infoItems.add(String.valueOf(dataMap.get("fatherTelephone")));
			infoItems.add(String.valueOf(dataMap.get("motherName")));
			infoItems.add(String.valueOf(dataMap.get("motherTelephone")));
			infoItems.add(String.valueOf(dataMap.get("email"))); 
			infoItems.add(String.valueOf(dataMap.get("remark")));
		
			// The adapter is replaced on each successful load.
			infoAdapter = new MyInfoAdapter(this, infoLabels, infoItems, false);
			
			firstListView.setAdapter(infoAdapter);
		} else {
			showResponseError(resultMap);
		}
	}
}
