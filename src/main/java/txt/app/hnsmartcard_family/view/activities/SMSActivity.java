/*
 * Shows the device's SMS log as an expandable list with seven category groups. Each onResume
 * starts over: it resets pageNum and loading, builds seven empty per-type lists, registers them in
 * groups in the same order as typeNames, and requests a page of ten records. The server reply
 * arrives at querySMSSuccessCallBack. That method turns each record into an SMSBean, and
 * classifyMessages appends it to its type's list and refreshes the adapter. The load-more listener
 * set in initData is given this activity. The static helpers at the bottom give outside classes
 * access to the private paging state, groups, adapter and requestSmsPage.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.SMSBean;
import txt.app.hnsmartcard_family.widget.CusListView;

import unnamed.ServerController;
import unnamed.SMSLoadMoreListener;
import unnamed.SMSExpandableAdapter;

/**
 * 短信记录界面
 */
public class SMSActivity extends BaseActivity {
	private CusListView listView;
	private SMSExpandableAdapter adapter;
	/**
	 * Holds the seven per-type lists, and index i matches typeNames[i]. For example, index 0 is
	 * the "sos" list shown under the first name.
	 */
	private List<ArrayList<SMSBean>> groups;
	/**
	 * Group titles, one per entry in groups and in the same order. Index 0 to 6 line up with sos,
	 * dw, around, school, time, vok and service as stored by classifyMessages.
	 */
	private String[] typeNames = new String[] { "SOS求助", "定位查询", "电子围栏", "考勤通知",
			"定时定位", "平安短信", "系统通知" };
	private ArrayList<SMSBean> sosList;
	private ArrayList<SMSBean> dwList;
	private ArrayList<SMSBean> aroundList;
	private ArrayList<SMSBean> schoolList;
	private ArrayList<SMSBean> timeList;
	private ArrayList<SMSBean> vokList;
	private ArrayList<SMSBean> serviceList;
	/**
	 * Zero-based page number sent to the server. onResume resets it to 0, and classifyMessages
	 * rebuilds the adapter only while it is 0.
	 */
	private int pageNum;
	private boolean loading;
	private int lastGroup = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_sms);
		setTitleText("短信记录");

	}

	@Override
	protected void onResume() {
		super.onResume();
		pageNum = 0;
		loading = false;
		// Fresh lists on each resume, so records from an earlier visit are not shown twice when
		// page 0 is fetched again.
		groups = new ArrayList<ArrayList<SMSBean>>();
		sosList = new ArrayList<SMSBean>();
		dwList = new ArrayList<SMSBean>();
		aroundList = new ArrayList<SMSBean>();
		schoolList = new ArrayList<SMSBean>();
		timeList = new ArrayList<SMSBean>();
		vokList = new ArrayList<SMSBean>();
		serviceList = new ArrayList<SMSBean>();

		groups.add(sosList);
		groups.add(dwList);
		groups.add(aroundList);
		groups.add(schoolList);
		groups.add(timeList);
		groups.add(vokList);
		groups.add(serviceList);

		toggleLoading(true);
		requestSmsPage();

	}

	@Override
	protected void initView() {
		listView = (CusListView) findViewById(R.id.lv_sms);
		listView.setGroupIndicator(null);
		listView.setDivider(null);
		listView.setAdapter(adapter);

	}

	@Override
	protected void initData() {
		// 监听到最后一个item才在回调函数里请求数据
		listView.setonLoadMoreListener(new SMSLoadMoreListener(this));
	}

	@Override
	protected void initListener() {
	}

	/**
	 * 真正的请求短信记录数据
	 */
	private void requestSmsPage() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("deviceId", deviceId));
		params.add(new BasicNameValuePair("keyCode", "123456"));

		// Page index and a fixed size of 10. querySMSSuccessCallBack treats fewer than 10 returned
		// items as the last page.
		params.add(new BasicNameValuePair("pageNum", pageNum + ""));

		params.add(new BasicNameValuePair("pageSize", "10"));

		// The reply handler is passed by its method name as a string, so this string and
		// querySMSSuccessCallBack must be renamed together.
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/smslog/query.do", "post", params,
				SMSActivity.this, "querySMSSuccessCallBack");
	}

	/**
	 * 查询短信记录成功回调函数
	 */
	@SuppressWarnings("unchecked")
	public void querySMSSuccessCallBack(Object o) {
		toggleLoading(false);
		HashMap<Object, Object> response = (HashMap<Object, Object>) o;
		if (isResponseOk(response)) {
			ServerController.getInstance(this).getResultData().saveResponse(response);
			List<Object> smslogs = (List<Object>) response.get("items");
			ArrayList<SMSBean> bs = new ArrayList<SMSBean>();
			// Every field is read with toString(), so a record that lacks any of these keys, or
			// holds null for one, throws NullPointerException.
			for (int i = 0; i < smslogs.size(); i++) {
				HashMap<Object, Object> smslog = (HashMap<Object, Object>) smslogs
						.get(i);
				SMSBean b = new SMSBean();
				b.setBaiduLat(smslog.get("baiduLat").toString());
				b.setBaiduLng(smslog.get("baiduLng").toString());
				b.setDeviceId(smslog.get("deviceId").toString());
				b.setGpsLat(smslog.get("gpsLat").toString());
				b.setGpsLng(smslog.get("gpsLng").toString());
				b.setGpsType(smslog.get("gpsType").toString());
				b.setIntime(smslog.get("intime").toString());
				b.setId(smslog.get("id").toString());
				b.setMsg(smslog.get("msg").toString());
				b.setSendStatus(smslog.get("sendStatus").toString());
				b.setSendType(smslog.get("sendType").toString());
				b.setSmsType(smslog.get("smsType").toString());
				b.setSmsto(smslog.get("smsto").toString());
				bs.add(b);
			}

			classifyMessages(bs);
			listView.onLoadMoreComplete();
			// A short page ends paging. For example, 7 returned items means no further page, so
			// load-more is turned off. Exactly 10 items keeps it on, and the next page may then
			// come back empty.
			if (bs.size()<10) {
				listView.setLoadMoreEnabled(false);
			}
		} else {
			this.showResponseError(response);
		}
	}

	/**
	 * Appends each bean to the list for its smsType, and earlier pages' entries stay in place. A
	 * type outside the seven known ones is dropped, and a null smsType throws
	 * NullPointerException. Example: a page with 3 "sos" and 7 "dw" records grows sosList by 3 and
	 * dwList by 7.
	 */
	public void classifyMessages(ArrayList<SMSBean> list) {
		for (int i = 0; i < list.size(); i++) {
			SMSBean b = new SMSBean();
			b = list.get(i);
			if (b.getSmsType().equals("sos")) {
				sosList.add(b);
			} else if (b.getSmsType().equals("dw")) {
				dwList.add(b);
			} else if (b.getSmsType().equals("around")) {
				aroundList.add(b);
			} else if (b.getSmsType().equals("school")) {
				schoolList.add(b);
			} else if (b.getSmsType().equals("time")) {
				timeList.add(b);
			} else if (b.getSmsType().equals("vok")) {
				vokList.add(b);
			} else if (b.getSmsType().equals("service")) {
				serviceList.add(b);
			}
		}
		// Stores the same list objects back at their fixed indexes, so groups keeps the category
		// order of typeNames.
		groups.set(0, sosList);
		groups.set(1, dwList);
		groups.set(2, aroundList);
		groups.set(3, schoolList);
		groups.set(4, timeList);
		groups.set(5, vokList);
		groups.set(6, serviceList);

		// Only the first page creates and attaches an adapter. Later pages reuse it and just
		// notify it of the appended rows.
		if (pageNum == 0) {
			adapter = new SMSExpandableAdapter(SMSActivity.this);
			listView.setAdapter(adapter);
		}

		adapter.notifyDataSetChanged();
	}

	public static void setPageNum(SMSActivity activity, int pageNum) {
		activity.pageNum = pageNum;
	}

	public static String[] getTypeNames(SMSActivity activity) {
		return activity.typeNames;
	}

	public static List getGroups(SMSActivity activity) {
		return activity.groups;
	}

	public static void callRequestSmsPage(SMSActivity activity) {
		activity.requestSmsPage();
	}

	public static SMSExpandableAdapter getAdapter(SMSActivity activity) {
		return activity.adapter;
	}

	public static CusListView getListView(SMSActivity activity) {
		return activity.listView;
	}

	public static int getPageNum(SMSActivity activity) {
		return activity.pageNum;
	}

}
