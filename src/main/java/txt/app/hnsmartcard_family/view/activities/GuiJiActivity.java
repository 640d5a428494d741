/*
 * Shows a device's location history for a chosen date range as a route on a Baidu map. The date
 * buttons open a bottom wheel dialog through helper listeners, and public static accessors expose
 * this activity's fields to other classes. queryHistory posts the range to the server and names
 * queryHisSuccessCallBack as the reply handler. That handler fills historyList and calls
 * drawRoute, which clears the map and has addMarkers turn the list into markers and routePoints
 * before a red polyline joins them. The first point is reverse-geocoded, and that result recentres
 * the map and toasts the start address.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.LocationHistoryBean;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

import unnamed.DateRangeConfirmListener;
import unnamed.EndDateClickListener;
import unnamed.GuiJiWheelListener;
import unnamed.HistoryMarkerClickListener;
import unnamed.DateRangeCancelListener;
import unnamed.ScreenUtil;
import unnamed.ServerController;
import unnamed.DateWheelAdapter;
import unnamed.StartDateClickListener;
import unnamed.Logger;

/** 历史轨迹地图 */
public class GuiJiActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	private InfoWindow infoWindow;
	/**
	 * Rebuilt by addMarkers in record order: with two or more records markers.get(i) belongs to
	 * historyList.get(i), while a single record yields two markers, start and end, on the same
	 * spot.
	 */
	private List<Marker> markers;
	/**
	 * Filled by queryHisSuccessCallBack; getY holds the latitude and getX the longitude, both as
	 * decimal strings.
	 */
	private List<LocationHistoryBean> historyList;
	/**
	 * Rebuilt by addMarkers on every draw in the same order as historyList, so the polyline
	 * follows the records in sequence.
	 */
	private List<LatLng> routePoints;
	MapView mapView = null;
	public BaiduMap baiduMap;
	GeoCoder geoCoder = null;

	private Button startButton;
	private Button endButton;
	/**
	 * Start and end of the date range, shared with the date listeners through getStartCalendar and
	 * getEndCalendar.
	 */
	private Calendar startCalendar = Calendar.getInstance();
	private Calendar endCalendar = Calendar.getInstance();

	// 路线图标
	BitmapDescriptor startIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.starting_point);
	/**
	 * Recycled in onDestroy; the numbered middle markers use bitmaps from createMarkerBitmap
	 * instead.
	 */
	BitmapDescriptor signIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.sign);
	BitmapDescriptor endIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.end_point);

	/**
	 * Registered during onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private SDKReceiver sdkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before registerReceiver, because initMap looks up the map view in this layout.
		initContent(R.layout.activity_gui_ji);
		registerReceiver();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(sdkReceiver);
		mapView.onDestroy();
		geoCoder.destroy();
		signIcon.recycle();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// activity 暂停时同时暂停地图控件
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// activity 恢复时同时恢复地图控件
		mapView.onResume();
	}

	// 构建SDK广播过滤器并初始化地图
	private void registerReceiver() {
		// Listens for the two action strings SDKReceiver checks; this private no-arg overload also
		// calls initMap, so map and geocoder exist once onCreate returns.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		sdkReceiver = new SDKReceiver();
		// The receiver needs this back-reference for its network toast, so it is set before
		// registering.
		sdkReceiver.activity = this;
		registerReceiver(sdkReceiver, iFilter);
		initMap();
	}

	/** 初始化地图视图 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);

		// Fixed starting centre at zoom 15, shown until a reverse-geocode result recentres the
		// map.
		LatLng point = new LatLng(20.024175, 110.355383);
		// 设置到它
		MapStatusUpdate status = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(point)
						.zoom(15.0f).build());
		baiduMap.animateMapStatus(status);

		geoCoder = GeoCoder.newInstance();
		// Geocoder replies arrive in onGetGeoCodeResult and onGetReverseGeoCodeResult below.
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	/** 初始化标记点触发事件 */
	private void initMarkerListener() {
		baiduMap.setOnMarkerClickListener(new HistoryMarkerClickListener(this));
	}

	@Override
	protected void initView() {
		setTitleText("历史轨迹");
		startButton = (Button) findViewById(R.id.btn_start);
		endButton = (Button) findViewById(R.id.btn_end);
	}

	@Override
	protected void initData() {
		// Relies on initView having already found both buttons.
		startButton.setOnClickListener(new StartDateClickListener(this));
		endButton.setOnClickListener(new EndDateClickListener(this));
	}

	@Override
	protected void initListener() {
	}

	/** 绘制路线 */
	private void drawRoute() {
		// Clearing first drops the previous route's overlays, so an empty result leaves a blank
		// map rather than the old route.
		baiduMap.clear();
		addMarkers();
		// addMarkers leaves routePoints empty only when the history is empty; then neither the
		// click listener nor the polyline is added.
		if (routePoints.size() == 0) {
			return;
		}
		initMarkerListener();
		// 划线
		OverlayOptions ooPolyline = new PolylineOptions().color(0xFFFF0000)
				.points(routePoints).zIndex(0);
		// Opaque red (ARGB 0xFFFF0000) line at zIndex 0 through every route point in order.
		baiduMap.addOverlay(ooPolyline);
	}

	/** 将坐标添加到地图上 */
	private void addMarkers() {
		// Both lists are replaced even when the history is empty, so later readers never see
		// points from an earlier draw.
		routePoints = new ArrayList<LatLng>();
		markers = new ArrayList<Marker>();
		if (historyList.size() == 0) {
			toaster.showMessage("轨迹记录为空");
			return;
		}
		// Example: with 5 records the start uses index 0, the loop labels indices 1 to 3 as "1",
		// "2", "3" with zIndex equal to the index, and the end uses index 4; with 1 record the
		// loop is skipped and start and end markers sit on the same point.
		int len = historyList.size();

		// 添加始点坐标
		LatLng startPoint = new LatLng(Double.valueOf(historyList.get(0)
				.getY()), Double.valueOf(historyList.get(0).getX()));
		// Double.valueOf throws NumberFormatException if either coordinate string is not a number.
		routePoints.add(startPoint);
		OverlayOptions startMark = new MarkerOptions().position(startPoint)
				.icon(startIcon).zIndex(0).title(historyList.get(0).getTime());
		// Start and end markers are titled with the record's start time, the middle ones with
		// their index.
		markers.add((Marker) baiduMap.addOverlay(startMark));

		// 添加中间坐标
		for (int i = 1; i < len - 1; i++) {
			LatLng point = new LatLng(Double.valueOf(historyList.get(i).getY()),
					Double.valueOf(historyList.get(i).getX()));
			routePoints.add(point);
			OverlayOptions markPoint = new MarkerOptions()
					.position(point)
					.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(i + "")))
					.zIndex(i).title(i + "");
			markers.add((Marker) baiduMap.addOverlay(markPoint));
		}

		// 添加终点坐标
		LatLng endPoint = new LatLng(Double.valueOf(historyList.get(len - 1)
				.getY()), Double.valueOf(historyList.get(len - 1).getX()));
		routePoints.add(endPoint);
		OverlayOptions endMark = new MarkerOptions().position(endPoint)
				.icon(endIcon).zIndex(len - 1)
				.title(historyList.get(len - 1).getTime());
		markers.add((Marker) baiduMap.addOverlay(endMark));

		// 设置地图中心点
		LatLng center = new LatLng(Double.valueOf(historyList.get(0).getY()),
				Double.valueOf(historyList.get(0).getX()));
		// Asks for the address of the first point; onGetReverseGeoCodeResult then centres the map
		// there and toasts it.
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
	}

	/**
	 * 将数据位置坐标符号转换为Bitmap
	 */
	private Bitmap createMarkerBitmap(String num) {
		// Decodes the sign drawable afresh on each call and paints it onto a transparent ARGB_8888
		// bitmap of the same size, so the marker keeps the drawable's shape.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.sign);
		Bitmap icon = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888); // 建立一个空的位图图片

		Canvas canvas = null; // 初始化画布绘制的图像到icon上
		Paint photoPaint = null; // 建立画笔
		canvas = new Canvas(icon);
		canvas.drawColor(Color.TRANSPARENT);

		photoPaint = new Paint(); // 建立画笔
		photoPaint.setColor(Color.WHITE);
		photoPaint.setTextSize(18);

		canvas.drawBitmap(bitmap, 0, 0, photoPaint);
		// Text starts at x = width/3 with its baseline at (height/7)*4, both integer division; for
		// a 60 by 70 image that is x 20, baseline 40.
		canvas.drawText(num, bitmap.getWidth() / 3, bitmap.getHeight() / 7 * 4,
				photoPaint);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();

		return icon;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// On success recentres on the found location and toasts its latitude and longitude, which
		// %f prints with six decimals.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(GuiJiActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		} else {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));
			Toast.makeText(
					GuiJiActivity.this,
					String.format("纬度：%f 经度：%f",
							result.getLocation().latitude,
							result.getLocation().longitude),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any error code only toasts; on success the map is recentred on the
		// start point without a zoom change and its address is toasted.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(GuiJiActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		} else {
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));
			Toast.makeText(GuiJiActivity.this,
					"起点：" + result.getAddress(),
					Toast.LENGTH_LONG).show();
		}
	}

	/** 展示日期控件 */
	private void showDatePickerDialog(final int target) {
		// Built afresh on each call, and the three wheel fields are reassigned to this dialog's
		// wheels, so the wheel accessors return the wheels of the dialog opened last.
		final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
		dialog.setContentView(R.layout.date_search_wheel);
		yearWheel = (WheelView) dialog.findViewById(R.id.year_wheel);
		monthWheel = (WheelView) dialog.findViewById(R.id.month_wheel);
		dayWheel = (WheelView) dialog.findViewById(R.id.day_wheel);
		Button confirmButton = (Button) dialog
				.findViewById(R.id.wheel_confirm);
		Button cancleButton = (Button) dialog.findViewById(R.id.wheel_cancle);
		Calendar c = Calendar.getInstance();
		int curYear = c.get(Calendar.YEAR);

		// 初始化日期
		GuiJiWheelListener listener = new GuiJiWheelListener(this);
		// selectedDate is split as year-month-day; without it the offsets keep their earlier
		// values. The year wheel spans 100 years back to 100 ahead, so index 100 is the current
		// year: a year two before it gives 98, month "03" gives 2, day "07" gives 6.
		if (selectedDate != null && selectedDate.contains("-")) {
			String[] dates = selectedDate.split("-");
			yearOffset = 100 - (curYear - Integer.parseInt(dates[0]));
			monthOffset = Integer.parseInt(dates[1]) - 1;
			dayOffset = Integer.parseInt(dates[2]) - 1;
		}

		// Months run 1 to 12, so the item index is the month minus one.
		monthAdapter = new DateWheelAdapter(this, 1, 12, monthOffset);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthOffset);
		monthWheel.addChangingListener(listener);

		yearAdapter = new DateWheelAdapter(this, curYear - 100, curYear + 100,
				yearOffset);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearOffset);
		yearWheel.addChangingListener(listener);

		// The day position is applied between the two calls, so the second updateDateWheels sees
		// the restored day as well as year and month.
		updateDateWheels(yearWheel, monthWheel, dayWheel);
		dayWheel.setCurrentItem(dayOffset);
		updateDateWheels(yearWheel, monthWheel, dayWheel);

		// Registered only after the day is restored, so restoring it cannot fire this wheel's
		// listener.
		dayWheel.addChangingListener(listener);

		// target is handed unchanged to the confirm listener; both buttons receive this dialog
		// instance.
		confirmButton.setOnClickListener(new DateRangeConfirmListener(this,
				target, dialog));
		cancleButton.setOnClickListener(new DateRangeCancelListener(this,
				dialog));

		// 设置对话框样式
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM);
		// Full screen width, anchored at the bottom; touches outside do not dismiss it.
		params.width = ScreenUtil.getScreenWidth(this);
		params.x = 0;
		params.y = 0;
		dialogWindow.setAttributes(params);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Public static accessors expose this activity's fields as they are, with no copying.
	 */
	public static String getHeaderText(GuiJiActivity gui) {
		return gui.pendingValue;
	}

	public static String getDateText(GuiJiActivity gui) {
		return gui.selectedDate;
	}

	public static void setDateText(GuiJiActivity gui, String text) {
		gui.selectedDate = text;
	}

	public static void showDatePicker(GuiJiActivity gui, int target) {
		gui.showDatePickerDialog(target);
	}

	public static WheelView getYearWheel(GuiJiActivity gui) {
		return gui.yearWheel;
	}

	public static WheelView getMonthWheel(GuiJiActivity gui) {
		return gui.monthWheel;
	}

	public static WheelView getDayWheel(GuiJiActivity gui) {
		return gui.dayWheel;
	}

	public static Button getStartButton(GuiJiActivity gui) {
		return gui.startButton;
	}

	public static Button getEndButton(GuiJiActivity gui) {
		return gui.endButton;
	}

	public static Calendar getStartCalendar(GuiJiActivity gui) {
		return gui.startCalendar;
	}

	public static Calendar getEndCalendar(GuiJiActivity gui) {
		return gui.endCalendar;
	}

	public static List<LocationHistoryBean> getHistory(GuiJiActivity gui) {
		return gui.historyList;
	}

	public static InfoWindow getInfoWindow(GuiJiActivity gui) {
		return gui.infoWindow;
	}

	public static void setInfoWindow(GuiJiActivity gui, InfoWindow infoWindow) {
		gui.infoWindow = infoWindow;
	}

	public static List<Marker> getMarkers(GuiJiActivity gui) {
		return gui.markers;
	}

	/**
	 * 发送历史记录查询
	 */
	public void queryHistory(Date start, Date end) {
		// The loading indicator is switched off at the start of queryHisSuccessCallBack.
		toggleLoading(true);
		// 格式化日期，用以发送该格式日期
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Emptied before the request, so until the reply arrives getHistory returns an empty list.
		historyList = new ArrayList<LocationHistoryBean>();
		// 发送请求
		List<NameValuePair> nvPairs = new ArrayList<NameValuePair>();
		nvPairs.add(new BasicNameValuePair("deviceId", deviceId));
		nvPairs.add(new BasicNameValuePair("keyCode", "KEY_CODE_PLACEHOLDER"));
		// Both ends are sent as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
		nvPairs.add(new BasicNameValuePair("startTime", format.format(start)));
		nvPairs.add(new BasicNameValuePair("endTime", format.format(end)));
		nvPairs.add(new BasicNameValuePair("type", "2"));
		// The reply handler is named by string, so this must match the method name
		// queryHisSuccessCallBack exactly.
		ServerController.getInstance(this).sendRequest(
				"https://203.0.113.10:8081/api/point/queryHistory4Sub.do",
				"post", nvPairs, this,
				"queryHisSuccessCallBack");
	}

	/**
	 * 客户端获取历史轨迹返回数据回调方法
	 */
	public void queryHisSuccessCallBack(Object response) {
		toggleLoading(false);
		HashMap<Object, Object> res = (HashMap<Object, Object>) response;
		// 成功获取历史轨迹记录
		if (isResponseOk(res)) {
			ServerController.getInstance(this).getResultData().saveResponse(res);
			List<HashMap<Object, Object>> items = (List<HashMap<Object, Object>>) res
					.get("items");
			// Each item must carry all seven keys with non-null values, since each is read with
			// toString; a missing one throws NullPointerException.
			for (int i = 0; i < items.size(); i++) {
				HashMap<Object, Object> item = items.get(i);
				LocationHistoryBean lhb = new LocationHistoryBean();
				lhb.setEndTime(item.get("endTime")
						.toString());
				lhb.setFlag(item.get("flag").toString());
				lhb.setTime(item.get("startTime")
						.toString());
				lhb.setType(item.get("type").toString());
				lhb.setX(item.get("baiduLng").toString());
				lhb.setY(item.get("baiduLat").toString());
				lhb.setAddr(item.get("address").toString());
				historyList.add(lhb);
			}
		}
		// 展示错误信息
		else {
			// Returns before drawRoute, so the map keeps its previous route while historyList
			// stays empty from queryHistory.
			showResponseError(res);
			return;
		}

		// 在地图上展示历史记录
		drawRoute();
	}

	/**
	 * 构造广播监听类，监听 SDK key 验证以及网络异常广播
	 */
	public static class SDKReceiver extends BroadcastReceiver {
		/**
		 * Set before the receiver is registered; onReceive uses it only for the network toast.
		 */
		GuiJiActivity activity;

		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			// A key-check failure is only logged; a network error is toasted through the activity.
			if (s
					.equals("permission check error")) {
				Logger.error(GuiJiActivity.logTag,
						"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
			} else if (s
					.equals("network error")) {
				activity.toaster.showMessage("网络出错");
			}
		}
	}
}
