package txt.app.hnsmartcard_family.receiver;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.ArrayList;

import txt.app.hnsmartcard_family.base.BaseApplication;

import unnamed.Logger;
import unnamed.ServiceReceiver;

public class ZhxyService extends Service {
	// 通知及点击通知过来时的数据
	public static ArrayList<Integer> noticeIds = new ArrayList<Integer>();
	public static ArrayList<Integer> attendanceIds = new ArrayList<Integer>();
	public static ArrayList<Integer> homeworkIds = new ArrayList<Integer>();
	public static ArrayList<Integer> remarkIds = new ArrayList<Integer>();
	private int attendanceUnread;
	private int noticeUnread;
	private int homeworkUnread;
	private int remarkUnread;
	private int passwordCount;
	private int otherCount;
	public static ArrayList<Integer> passwordIds = new ArrayList<Integer>();
	public static ArrayList<Integer> otherIds = new ArrayList<Integer>();
	private String clickJsonStr;
	private ServiceReceiver receiver;
	private String action;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info("ZhxyService", "onCreate~创建ZhxyService");
		registerActionReceiver();
	}

	private void registerActionReceiver() {
		receiver = new ServiceReceiver(this, null);

		IntentFilter filter = new IntentFilter();
		filter.addAction("txt.app.hnsmartcard_family.action_receive_notification_by_app_close");
		filter.addAction("txt.app.hnsmartcard_family.action_handle_unread_count");
		filter.addAction("txt.app.hnsmartcard_family.action_on_open_notification_by_app_close");
		filter.addAction("txt.app.hnsmartcard_family.action_set_unReadData_null");
		registerReceiver(receiver, filter);
	}

	// Always hands the redelivery flag to the default implementation
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info("ZhxyService", "onStartCommand~");
		if (intent != null && intent.getStringExtra("flags") != null) {
			Logger.info("ZhxyService",
					intent.getStringExtra("flags"));
		}
		return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.info("ZhxyService", "onDestroy~~ZhxyService");
		Intent intent = new Intent();
		intent.putExtra("flags", "因为onDestroy~~去重启ZhxyService");
		intent.setAction("txt.app.hnsmartcard_family.action_restar_ZhxyService");
		sendBroadcast(intent);
		unregisterReceiver(receiver);
	}

	private void handleAction(Intent intent) {
		action = intent.getAction();
		if (action.equals("txt.app.hnsmartcard_family.action_receive_notification_by_app_close")) {
			recordNotification(intent);
		} else if (action.equals("txt.app.hnsmartcard_family.action_handle_unread_count")) {
			broadcastUnreadCounts();
		} else if (action.equals("txt.app.hnsmartcard_family.action_on_open_notification_by_app_close")) {
			clickJsonStr = intent.getStringExtra("jsonStr");
			Logger.info("ZhxyService",
					"handlerReceive~~onClickJsonStr = " + clickJsonStr);
		} else if (action.equals("txt.app.hnsmartcard_family.action_set_unReadData_null")) {
			clickJsonStr = null;
			attendanceIds.clear();
			noticeIds.clear();
			homeworkIds.clear();
			remarkIds.clear();
			passwordIds.clear();
			otherIds.clear();
			attendanceUnread = 0;
			noticeUnread = 0;
			homeworkUnread = 0;
			remarkUnread = 0;
		}
	}

	public static void dispatchAction(ZhxyService zhxyService, Intent intent) {
		zhxyService.handleAction(intent);
	}

	private void broadcastUnreadCounts() {
		try {
			pushIdsToApp();
			Intent unreadIntent = new Intent("txt.app.hnsmartcard_family.action_handle_unread_count_ok");
			unreadIntent.putExtra("attendanceUnRead", attendanceUnread);
			unreadIntent.putExtra("noticeUnRead", noticeUnread);
			unreadIntent.putExtra("homeworkUnRead", homeworkUnread);
			unreadIntent.putExtra("remarkUnRead", remarkUnread);
			
			if (clickJsonStr != null) {
				unreadIntent.putExtra("jsonStr", clickJsonStr);
			}
			sendBroadcast(unreadIntent);
		} catch (Exception e) {
			Logger.errorWithException("ZhxyService",
					"处理未读消息数量", e);
		}
	}

	private void recordNotification(Intent intent) {
		String type = intent.getStringExtra("type");
		int notifyId = intent.getIntExtra("notifyId", 0);
		Logger.info("ZhxyService", "type = " + type);
		Logger.info("ZhxyService", "notifyId = " + notifyId);
		if (type != null && type.equals("KQDX")) {
			attendanceUnread++;
			attendanceIds.add(notifyId);
		} else if (type != null && type.equals("XNTZ")) {
			noticeUnread++;
			noticeIds.add(notifyId);
		} else if (type != null && type.equals("XXTZ")) {
			noticeUnread++;
			noticeIds.add(notifyId);
		} else if (type != null && type.equals("JZTZ")) {
			noticeUnread++;
			noticeIds.add(notifyId);
		} else if (type != null && type.equals("ZYTZ")) {
			homeworkUnread++;
			homeworkIds.add(notifyId);
		} else if (type != null && type.equals("PYYJL")) {
			remarkUnread++;
			remarkIds.add(notifyId);
		} else if (type != null && type.equals("ZHMM")) {
			passwordCount++;
			passwordIds.add(notifyId);
		} else if (type != null && type.equals("QT")) {
			otherCount++;
			otherIds.add(notifyId);
		}
	}

	private void pushIdsToApp() {
		BaseApplication.minuteValues.addAll(attendanceIds);
		BaseApplication.hourValues.addAll(noticeIds);
		BaseApplication.yearValues.addAll(homeworkIds);
		BaseApplication.monthValues.addAll(remarkIds);
		BaseApplication.dayValues.addAll(passwordIds);
		BaseApplication.dayOffsets.addAll(otherIds);
	}

}
