/*
 * Shows and edits one device's whitelist of contact names and phone numbers. Each time the screen
 * resumes it queries the server. The reply's whiteSwitch value sets the toggle and decides whether
 * the add button can be tapped. The reply's items are split into complete entries, which the
 * swipe-menu list shows, and entries lacking a name or mobile, which are kept aside with both
 * fields blanked. The listener objects made in initData reach this class's private state and
 * helpers only through the static methods at the end. Server replies come back through callback
 * methods named by string, so those names must match the requests.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.WhiteNumBean;
import txt.app.hnsmartcard_family.widget.swipemenu.SwipeMenuListView;

import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.ServerController;
import unnamed.ValueUtil;
import unnamed.WhiteNumAddListener;
import unnamed.WhiteNumAdapter;
import unnamed.WhiteNumDialogCancelListener;
import unnamed.WhiteNumItemMenuListener;
import unnamed.WhiteNumSaveListener;
import unnamed.WhiteNumSettingStateListener;
import unnamed.WhiteNumSwitchListener;

/**
 * 白名单设置界面
 */
public class WhiteNumSettingActivity extends BaseActivity {
	private SwipeMenuListView whiteNumListView;
	private Button addButton;
	private ToggleButton whiteSwitchToggle;
	/**
	 * Row index last chosen by a listener, written through setSelectedPosition.
	 */
	private int selectedPosition;
	private WhiteNumBean selectedBean;
	/**
	 * Reset to an empty list on every load; read and replaced through getAllItems and setAllItems.
	 */
	private List<WhiteNumBean> allItems;
	/**
	 * Entries that have both name and mobile, sorted by id; this same list object backs the
	 * adapter built after a query.
	 */
	private List<WhiteNumBean> whiteItems;
	/**
	 * Entries missing a name or mobile, stored with both fields set to ""; exposed as
	 * getEmptySlots.
	 */
	private List<WhiteNumBean> invalidItems;
	/**
	 * Whitelist switch as received from the server, where 1 means on; it is sent back as text on
	 * every save.
	 */
	private int whiteSwitch;
	private WhiteNumAdapter whiteNumAdapter;
	/**
	 * Stays true until a query reply has built the adapter, so an update reply arriving earlier
	 * does not touch a null adapter.
	 */
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_whitenum_setting);
	}

	@Override
	protected void onResume() {
		// Reloading here refetches the list whenever the screen returns to the foreground,
		// including after another screen closes.
		super.onResume();
		// 获取白名单数据
		loadWhiteNums();
	}

	@Override
	protected void initView() {
		setTitleText("白名单设置");
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setVisibility(View.VISIBLE);
		// Adding stays disabled until a query reply reports the switch as on.
		addButton.setClickable(false);
		whiteSwitchToggle = (ToggleButton) findViewById(R.id.tb_open_whitenum);
		whiteNumListView = (SwipeMenuListView) findViewById(R.id.lv_white_num);
	}

	@Override
	protected void initData() {
		// 白名单开关改变监听
		whiteSwitchToggle
				.setOnCheckedChangeListener(new WhiteNumSwitchListener(this));
		// 添加白名单按钮监听
		addButton.setOnClickListener(new WhiteNumAddListener(this));
		// 设置白名单列表listView滑动菜单
		whiteNumListView.setMenuCreator(menuCreator);
		// 滑动菜单点击事件监听
		whiteNumListView
				.setOnMenuItemClickListener(new WhiteNumItemMenuListener(this));
		// 滑动监听
		whiteNumListView.setOnSwipeListener(new WhiteNumSettingStateListener(
				this));
	}

	@Override
	protected void initListener() {
	}

	/**
	 * 添加白名单成员
	 * 
	 * @param context
	 */
	private void showAddDialog(Context context) {
		// Builds a fresh dialog on each call; the save listener gets both text fields and the
		// dialog so it can read the input and close it.
		Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View parent = layoutInflater.inflate(R.layout.dialog_add_whitenum,
				null);
		dialog.setContentView(parent);
		EditText whiteName = (EditText) parent.findViewById(R.id.et_white_name);
		EditText whiteNum = (EditText) parent.findViewById(R.id.et_white_num);
		Button btnCancel = (Button) parent.findViewById(R.id.btn_cancle);
		Button btnSave = (Button) parent.findViewById(R.id.btn_save);
		// 取消按钮事件侦听
		btnCancel.setOnClickListener(new WhiteNumDialogCancelListener(this,
				dialog));
		// 保存按钮事件侦听
		btnSave.setOnClickListener(new WhiteNumSaveListener(this, whiteName,
				whiteNum, dialog));
		WindowManager.LayoutParams windowManager = dialog.getWindow().getAttributes();
		// Width is 80% of the screen, e.g. 1080 px gives (int) 864.0 = 864; setting the inflated
		// view's minimum width as well makes the content fill that width.
		windowManager.width = (int) (0.8 * ScreenUtil
				.getScreenWidth(context));
		parent.setMinimumWidth(windowManager.width);
		// Touching outside does not dismiss it; only the dialog's own buttons and their listeners
		// act on it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 保存白名单方法
	 * 
	 * @param whiteNums
	 *            新的白名单号码
	 */
	private void saveWhiteNums(List<WhiteNumBean> whiteNums) {
		Gson gson = new Gson();
		// The whole list goes as one JSON string in the "whitelist" form field.
		String items = gson.toJson(whiteNums).toString();
		Logger.debug(logTag, items);
		// The loading indicator is turned off again in updateWhiteNumSuccessCallBack.
		toggleLoading(true);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("deviceId", deviceId));
		params.add(new BasicNameValuePair("keyCode", "123456"));
		params.add(new BasicNameValuePair("whitelist", items));
		// Sends the current switch as decimal text, e.g. 1 becomes "1".
		params.add(new BasicNameValuePair("whiteSwitch", whiteSwitch + ""));
		// The reply is delivered to the method named updateWhiteNumSuccessCallBack, so renaming
		// that method breaks the save.
		ServerController.getInstance(this).sendRequest(
				"https://203.0.113.1:8081/api/whitelist/update.do", "post", params, this,
				"updateWhiteNumSuccessCallBack");
	}

	/**
	 * 根据id排序
	 * 
	 * @param whiteNums
	 *            白名单列表
	 * @return 排序后的白名单列表
	 */
	private List<WhiteNumBean> sortById(List<WhiteNumBean> whiteNums) {
		// Bubble sort by ascending id, done in place; the same list object is returned. For ids
		// [3,1,2], the pass with i=2 swaps at j=0 to get [1,3,2], then at j=1 to get [1,2,3]. The
		// pass with i=1 makes no swap. Equal ids are never swapped, so their order is kept. Lists
		// of zero or one entries are returned untouched.
		WhiteNumBean temp = new WhiteNumBean();
		for (int i = whiteNums.size() - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				if (Integer.valueOf(whiteNums.get(j).getId()) > Integer
						.valueOf((whiteNums.get(j + 1).getId()))) {
					temp = whiteNums.get(j);
					whiteNums.set(j, whiteNums.get(j + 1));
					whiteNums.set(j + 1, temp);
				}
			}
		}
		return whiteNums;
	}

	/**
	 * 合并白名单中两个数组
	 * 
	 * @param whiteItems
	 *            第一个数组
	 * @param invalidItems
	 *            第二个数组
	 * @return 合并后的数组
	 */
	private List<WhiteNumBean> mergeLists(List<WhiteNumBean> whiteItems,
			List<WhiteNumBean> invalidItems, List<WhiteNumBean> allItems) {
		// Returns a new list with whiteItems first, then invalidItems. A null list counts as
		// empty, and neither input list is changed.
		List<WhiteNumBean> backList = new ArrayList<WhiteNumBean>();
		if (whiteItems == null) {
			whiteItems = new ArrayList<WhiteNumBean>();
		}
		if (invalidItems == null) {
			invalidItems = new ArrayList<WhiteNumBean>();
		}
		for (int i = 0; i < whiteItems.size(); i++) {
			backList.add(whiteItems.get(i));
		}
		for (int j = 0; j < invalidItems.size(); j++) {
			backList.add(invalidItems.get(j));
		}
		return backList;
	}

	/**
	 * 获取白名单数据
	 */
	private void loadWhiteNums() {
		// Fresh lists are made before each request so a reload does not append to the previous
		// results.
		whiteItems = new ArrayList<WhiteNumBean>();
		invalidItems = new ArrayList<WhiteNumBean>();
		allItems = new ArrayList<WhiteNumBean>();
		toggleLoading(true);
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("deviceId", deviceId));
		params.add(new BasicNameValuePair("keyCode", "123456"));
		// The reply is delivered to queryWhiteNumSuccessCallBack by name.
		ServerController.getInstance(this).sendRequest(
				"https://203.0.113.1:8081/api/whitelist/query4HaiNan.do", "post", params, this,
				"queryWhiteNumSuccessCallBack");
	}

	/**
	 * 获取白名单成功回调
	 * 
	 * @param result
	 *            回调response数据
	 */
	@SuppressWarnings("unchecked")
	public void queryWhiteNumSuccessCallBack(Object result) {
		// The loading indicator is cleared before branching, so both the error path and the
		// success path hide it.
		toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (!isResponseOk(resultMap)) {
			showResponseError(resultMap);
		} else {
			try {
				// Expects whiteSwitch as a String. If it is missing or not numeric, the exception
				// is caught below and the list is not rebuilt.
				whiteSwitch = Integer.valueOf((String) resultMap.get("whiteSwitch"));
				if (whiteSwitch == 1) {
					whiteSwitchToggle.setChecked(true);
					addButton.setClickable(true);
				} else {
					whiteSwitchToggle.setChecked(false);
					addButton.setClickable(false);
				}
				// Caches the full reply in the shared result data held by ServerController.
				ServerController.getInstance(this).getResultData().saveResponse(resultMap);
				// 获取白名单集合
				List<HashMap<String, Object>> whiteValues = (List<HashMap<String, Object>>) resultMap
						.get("items");
				// If "items" is missing, this throws a NullPointerException, which is caught below
				// after the toggle and switch have already been updated.
				for (int i = 0; i < whiteValues.size(); i++) {
					WhiteNumBean whiteBean = new WhiteNumBean();
					whiteBean.setId((Integer) whiteValues.get(i).get("id"));
					String mobile = (String) whiteValues.get(i).get("mobile");
					String name = (String) whiteValues.get(i).get("name");
					// If either field is null or empty, the entry goes to invalidItems with both
					// fields blanked.
					if (ValueUtil.isNullOrEmpty(mobile)
							|| ValueUtil.isNullOrEmpty(name)) {
						whiteBean.setMobile("");
						whiteBean.setName("");
						invalidItems.add(whiteBean);
					} else {
						whiteBean.setMobile(mobile);
						whiteBean.setName(name);
						whiteItems.add(whiteBean);
					}
				}
				// Both lists are sorted in place, so the return values are not needed.
				sortById(whiteItems);
				sortById(invalidItems);
				// The adapter wraps whiteItems itself, so later changes made to that list appear
				// on notifyDataSetChanged.
				whiteNumAdapter = new WhiteNumAdapter(WhiteNumSettingActivity.this, whiteItems);
				whiteNumListView.setAdapter(whiteNumAdapter);
				firstLoad = false;
			} catch (RuntimeException e) {
				Logger.errorWithException(logTag, "没有找到对应字段", e);
			}
		}
	}

	/**
	 * 修改白名单成功回调
	 * 
	 * @param result
	 *            回调response数据
	 */
	@SuppressWarnings("unchecked")
	public void updateWhiteNumSuccessCallBack(Object result) {
		toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (isResponseOk(resultMap)) {
			// Redraws only once a query has created the adapter; the list is redrawn from the data
			// the adapter already holds.
			if (!firstLoad) {
				whiteNumAdapter.notifyDataSetChanged();
			}
		} else {
			showResponseError(resultMap);
		}
	}

	/**
	 * These static methods let the listener classes read and change this activity's private fields
	 * and call its private helpers. Each acts only on the activity passed in.
	 */
	public static int getWhiteListState(WhiteNumSettingActivity activity) {
		return activity.whiteSwitch;
	}

	public static void setWhiteListState(WhiteNumSettingActivity activity, int whiteSwitch) {
		activity.whiteSwitch = whiteSwitch;
	}

	public static Button getAddButton(WhiteNumSettingActivity activity) {
		return activity.addButton;
	}

	public static void setSelectedPosition(WhiteNumSettingActivity activity, int position) {
		activity.selectedPosition = position;
	}

	public static WhiteNumBean getCurrentBean(WhiteNumSettingActivity activity) {
		return activity.selectedBean;
	}

	public static void setCurrentBean(WhiteNumSettingActivity activity, WhiteNumBean bean) {
		activity.selectedBean = bean;
	}

	public static List<WhiteNumBean> getWhiteNums(WhiteNumSettingActivity activity) {
		return activity.whiteItems;
	}

	public static void setWhiteNums(WhiteNumSettingActivity activity, List<WhiteNumBean> whiteNums) {
		activity.whiteItems = whiteNums;
	}

	public static List<WhiteNumBean> getEmptySlots(WhiteNumSettingActivity activity) {
		return activity.invalidItems;
	}

	public static List<WhiteNumBean> sortWhiteNums(WhiteNumSettingActivity activity, List<WhiteNumBean> whiteNums) {
		return activity.sortById(whiteNums);
	}

	public static List<WhiteNumBean> mergeWhiteNums(WhiteNumSettingActivity activity,
			List<WhiteNumBean> whiteItems, List<WhiteNumBean> invalidItems, List<WhiteNumBean> allItems) {
		return activity.mergeLists(whiteItems, invalidItems, allItems);
	}

	public static List<WhiteNumBean> getAllItems(WhiteNumSettingActivity activity) {
		return activity.allItems;
	}

	public static void setAllItems(WhiteNumSettingActivity activity, List<WhiteNumBean> allItems) {
		activity.allItems = allItems;
	}

	/**
	 * Posts the given list together with the activity's current whiteSwitch.
	 */
	public static void submitRequest(WhiteNumSettingActivity activity, List<WhiteNumBean> whiteNums) {
		activity.saveWhiteNums(whiteNums);
	}

	public static void showAddDialog(WhiteNumSettingActivity activity, Context context) {
		activity.showAddDialog(context);
	}
}
