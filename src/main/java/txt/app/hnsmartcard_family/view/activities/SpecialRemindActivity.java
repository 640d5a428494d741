/*
 * Shows two switches that mirror a device's isOpenTip and isLightTip values on the server, and
 * sends changes back. Each onResume posts a status query. Its reply stores both integers and moves
 * the switches. The listener classes installed in initData act on later toggles through the static
 * accessors and submitSettings, whose reply only shows a message. Both request methods turn the
 * loading indicator on, and the matching reply methods turn it off.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.Logger;
import unnamed.ServerController;
import unnamed.SpecialRemindModeListener;
import unnamed.SpecialRemindOptionListener;

public class SpecialRemindActivity extends BaseActivity {
	private ToggleButton openCloseSwitch,powerSwitch;
	private int openTip,lightTip;
	/**
	 * Only read and written through the static isChanged and setChanged; nothing else in this
	 * class touches it.
	 */
	private boolean changed = false;
	private LinearLayout backgroundLayout ;

	@Override
	protected void initData() {
		// Installed once here. setChecked fires an OnCheckedChangeListener whenever the state
		// really changes, so these listeners also run when querySpecialSuccessCallBack moves the
		// switches.
		openCloseSwitch.setOnCheckedChangeListener(new SpecialRemindModeListener(this));
		powerSwitch.setOnCheckedChangeListener(new SpecialRemindOptionListener(this));
	}
	
	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initView() {
		this.setTitleText("特殊提醒");
		backgroundLayout = (LinearLayout) findViewById(R.id.ll_bg);
		openCloseSwitch = (ToggleButton) findViewById(R.id.tb_open_close);
		powerSwitch = (ToggleButton) findViewById(R.id.tb_power);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_special_remind);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Queries on every resume, not only on creation, so returning to this screen reloads the
		// server state.
		queryStatus();
	}
	
	public void submitSettings() {
		this.toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		// The integers go out as decimal text, e.g. openTip 1 becomes "1", whatever value the
		// listeners last stored.
		bodyParams.add(new BasicNameValuePair("isOpenTip", openTip+""));
		bodyParams.add(new BasicNameValuePair("isLightTip", lightTip+""));
		// The reply handler is named by a string, so renaming updateSpecialSuccessCallBack means
		// changing this argument too.
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/device/updateSpecial.do", "post", bodyParams, this, "updateSpecialSuccessCallBack");
	}
	
	/**
	 * These static accessors let outside listener classes, which hold only the activity, reach its
	 * private fields.
	 */
	public static void setOpenTip(SpecialRemindActivity activity, int openTip) {
		activity.openTip = openTip;
	}
	
	public static boolean isChanged(SpecialRemindActivity activity) {
		return activity.changed;
	}
	
	public static void setLightTip(SpecialRemindActivity activity, int lightTip) {
		activity.lightTip = lightTip;
	}
	
	public static void setChanged(SpecialRemindActivity activity, boolean changed) {
		activity.changed = changed;
	}
	
	private void queryStatus() {
		this.toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/device/querySpecial.do", "post", bodyParams, this, "querySpecialSuccessCallBack");
	}

	public void querySpecialSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (isResponseOk(responseMap)) {
			HashMap<?,?> itemMap = (HashMap<?, ?>) responseMap.get("item");
			try {
				// A missing key or a non-Integer value throws (NullPointerException on unboxing,
				// ClassCastException on the cast), and the catch below logs it. openTip may
				// already be updated when lightTip fails.
				openTip = (Integer) itemMap.get("isOpenTip");
				lightTip = (Integer) itemMap.get("isLightTip");
				// 0 means unchecked; any other value, e.g. 2, checks the switch.
				if (openTip == 0) {
					openCloseSwitch.setChecked(false);
				}else{
					openCloseSwitch.setChecked(true);
				}
				if (lightTip == 0) {
					powerSwitch.setChecked(false);
				}else{
					powerSwitch.setChecked(true);
				}
			} catch (RuntimeException e) {
				Logger.errorWithException(logTag, "没有找到对应字段", e);
			}
		}else{
			this.showResponseError(responseMap);
		}
	}
	
	public void updateSpecialSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (this.isResponseOk(responseMap)) {
			this.toaster.showMessage("切换成功");
		} else {
			this.showResponseError(responseMap);
		}
	}
}
