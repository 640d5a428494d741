package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.FamilyNumBean;
import txt.app.hnsmartcard_family.bean.FamilyNumLevelBean;

import unnamed.DialogCancelListener;
import unnamed.FamilyNumAdapter;
import unnamed.FamilyNumSaveListener;
import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.ServerController;

public class FamilyNumSettingActivity extends BaseActivity {

	private ListView listView;
	private FamilyNumAdapter adapter;
	private List<FamilyNumBean> numberList;
	private List<FamilyNumLevelBean> levelList;
	private List<String> mobileList;
	private int[] phoneBackgrounds = { R.drawable.phone1_bg,
			R.drawable.phone2_bg, R.drawable.phone3_bg, R.drawable.phone4_bg };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_family_num_setting_another);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadFamilyNums();
	}

	@Override
	protected void initView() {
		setTitleText("亲情号设置");
		listView = (ListView) findViewById(R.id.lv_familynum_setting);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	private void loadFamilyNums() {
		numberList = new ArrayList<FamilyNumBean>();
		levelList = new ArrayList<FamilyNumLevelBean>();
		mobileList = new ArrayList<String>();
		toggleLoading(true);
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("deviceId", deviceId));
		parameters.add(new BasicNameValuePair("keyCode", "123456"));
		ServerController.getInstance(this).sendRequest(
				"https://203.0.113.10:8081/api/guardian/query.do", "post", parameters, this,
				"queryFamNumSuccessCallBack");
	}

	@SuppressWarnings("unchecked")
	public void queryFamNumSuccessCallBack(Object result) {
		toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (isResponseOk(resultMap)) {
			ServerController.getInstance(this).getResultData()
					.saveResponse(resultMap);
			List<Object> list = (List<Object>) resultMap.get("items");

			List<FamilyNumBean> familyList = new ArrayList<FamilyNumBean>();
			for (int i = 0; i < list.size(); i++) {
				FamilyNumBean bean = new FamilyNumBean();
				bean.setMobile(((HashMap<String, Object>) list.get(i)).get(
						"mobile").toString());
				bean.setId(((HashMap<String, Object>) list.get(i)).get("id")
						.toString());
				bean.setIsLegal(((HashMap<String, Object>) list.get(i)).get(
						"isLegal").toString());
				bean.setIsReceive(((HashMap<String, Object>) list.get(i)).get(
						"isReceive").toString());
				bean.setIsSos(((HashMap<String, Object>) list.get(i)).get(
						"isSos").toString());
				bean.setLevel(((HashMap<String, Object>) list.get(i)).get(
						"level").toString());
				familyList.add(bean);
			}
			sortAndShowNumbers(familyList);
		} else {
			showResponseError(resultMap);
		}
	}

	private void sortAndShowNumbers(List<FamilyNumBean> familyList) {
		// put the numbers in the order of their levels
		Collections.sort(familyList, new Comparator<FamilyNumBean>() {
			public int compare(FamilyNumBean a, FamilyNumBean b) {
				return a.getLevel().compareTo(b.getLevel());
			}
		});
		for (int i = 0; i < familyList.size(); i++) {
			if (familyList.get(i).getLevel().equals("1")) {
				numberList.add(familyList.get(i));
			} else if (familyList.get(i).getLevel().equals("2")) {
				numberList.add(familyList.get(i));
			} else if (familyList.get(i).getLevel().equals("3")) {
				numberList.add(familyList.get(i));
			} else if (familyList.get(i).getLevel().equals("4")) {
				numberList.add(familyList.get(i));
			}
		}
		for (int i = 0; i < numberList.size(); i++) {
			mobileList.add(numberList.get(i).getMobile());
		}
		adapter = new FamilyNumAdapter(this);
		listView.setAdapter(adapter);
	}

	private void showEditDialog(Context context, int position) {
		final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_edit_familynum, null);
		dialog.setContentView(view);

		final EditText etFamNum = (EditText) view
				.findViewById(R.id.et_familynum);
		etFamNum.setText(numberList.get(position).getMobile());
		Button btnSave = (Button) view.findViewById(R.id.btn_save);
		Button btnCancle = (Button) view.findViewById(R.id.btn_cancle);
		CheckBox cbSms = (CheckBox) view.findViewById(R.id.cb_sms);
		CheckBox cbSos = (CheckBox) view.findViewById(R.id.cb_sos);
		if (numberList.get(position).getIsReceive().equals("1")) {
			cbSms.setChecked(true);
		}
		if (numberList.get(position).getIsSos().equals("1")) {
			cbSos.setChecked(true);
		}
		if (!numberList.get(position).getIsLegal().equals("1")) {
			etFamNum.setEnabled(false);
			toaster.showMessage("套餐号码设置中，不可修改号码");
		}

		btnCancle.setOnClickListener(new DialogCancelListener(this, dialog));
		btnSave.setOnClickListener(new FamilyNumSaveListener(this, etFamNum,
				position, cbSms, cbSos, dialog));

		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
		view.setMinimumWidth(params.width);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showEditDialogFor(
			FamilyNumSettingActivity familyNumSettingActivity, Context context,
			int position) {
		familyNumSettingActivity.showEditDialog(context, position);
	}

	public static int[] getBackgroundIds(
			FamilyNumSettingActivity familyNumSettingActivity) {
		return familyNumSettingActivity.phoneBackgrounds;
	}

	public static List<FamilyNumBean> getNumberList(
			FamilyNumSettingActivity familyNumSettingActivity) {
		return familyNumSettingActivity.numberList;
	}

	public static List<String> getMobileList(
			FamilyNumSettingActivity familyNumSettingActivity) {
		return familyNumSettingActivity.mobileList;
	}

	@SuppressWarnings("unchecked")
	public void updateFamNumSuccessCallBack(Object result) {
		toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		Logger.info(logTag, "result==" + resultMap);
		String success = resultMap.get("resCode").toString();
		if (success.equals("-999")) {
			toaster.showMessage("ADC错误，请联系客服！");
		} else if (success.equals("-1")) {
			toaster.showMessage("参数错误");
		} else {
			adapter.notifyDataSetChanged();
			toaster.showMessage("更新成功");
		}
	}

	public void saveFamilyNums(List<FamilyNumBean> familyList) {
		String mobile = buildReceiveMobiles(familyList);
		levelList = toLevelBeans(familyList);
		Gson gson = new Gson();
		String guardian = gson.toJson(familyList).toString();
		String guardian4ADC = gson.toJson(levelList).toString();
		toggleLoading(true);
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("deviceId", deviceId));
		parameters.add(new BasicNameValuePair("keyCode", "123456"));
		parameters.add(new BasicNameValuePair("guardian", guardian));
		parameters.add(new BasicNameValuePair("guardian4ADC", guardian4ADC));
		parameters.add(new BasicNameValuePair("isADC", "1"));
		parameters.add(new BasicNameValuePair("mobile", mobile));
		ServerController.getInstance(this).sendRequest(
				"https://campus-portal.example/familyLbs/guardian!editPhoneApi.do", "post", parameters,
				this, "updateFamNumSuccessCallBack");
	}

	public String buildReceiveMobiles(List<FamilyNumBean> familyList) {
		String mobile = "";
		for (int i = 0; i < familyList.size(); i++) {
			FamilyNumBean bean = familyList.get(i);
			if (bean.getIsReceive().equals("1")) {
				mobile = mobile + "," + bean.getMobile();
			}
		}
		if (mobile.length() > 1) {
			mobile = mobile.substring(1);
		}
		return mobile;
	}

	private List<FamilyNumLevelBean> toLevelBeans(
			List<FamilyNumBean> familyList) {
		List<FamilyNumLevelBean> levelList = new ArrayList<FamilyNumLevelBean>();
		if (familyList.size() == 0) {
			return levelList;
		} else {
			for (int i = 0; i < familyList.size(); i++) {
				FamilyNumLevelBean bean = new FamilyNumLevelBean();
				bean.setLevle(familyList.get(i).getLevel());
				bean.setMobile(familyList.get(i).getMobile());
				levelList.add(bean);
			}
			return levelList;
		}
	}
}
