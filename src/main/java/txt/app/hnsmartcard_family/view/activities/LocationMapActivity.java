/*
 * Shows a device's current position on a Baidu map. onCreate sets up the map and geocoder, then
 * queryLocation posts to the server with queryLocSuccessCallBack as the reply handler. That
 * handler keeps the coordinates, address and start time, and when both coordinates are present it
 * reverse-geocodes them. The geocoder reply clears the map, adds one icon marker, recentres on it
 * and stores the resolved address. Public static accessors expose the address and info window
 * state to other classes.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.MapMarkerClickListener;
import unnamed.ServerController;
import unnamed.ValueUtil;
import unnamed.Logger;

/** 实时位置地图类 */
public class LocationMapActivity extends BaseActivity implements
		OnGetGeoCoderResultListener, OnMapClickListener {
	MapView mapView = null;
	public BaiduMap baiduMap;
	GeoCoder geoCoder = null;
	boolean autoCenter = true;
	private InfoWindow infoWindow = null;
	private Marker marker = null;
	/**
	 * Used for every marker this activity adds and recycled in onDestroy.
	 */
	BitmapDescriptor icon = BitmapDescriptorFactory
			.fromResource(R.drawable.loc);
	/**
	 * Kept as text: the number's string form, or empty when the server value is not a Number.
	 */
	private String lng;
	private String lat;
	private String address;
	// 开始定位的时间
	private String startTime;
	private boolean infoWindowShown = false;

	public static boolean isInfoWindowShown(LocationMapActivity map) {
		return map.infoWindowShown;
	}

	public static void setInfoWindowShown(LocationMapActivity map, boolean infoWindowShown) {
		map.infoWindowShown = infoWindowShown;
	}

	/**
	 * Holds the server's address until a reverse geocode succeeds, then the geocoder's.
	 */
	public static String getAddress(LocationMapActivity map) {
		return map.address;
	}

	public static InfoWindow getInfoWindow(LocationMapActivity map) {
		return map.infoWindow;
	}

	public static void setInfoWindow(LocationMapActivity map,
			InfoWindow infoWindow) {
		map.infoWindow = infoWindow;
	}

	private SDKReceiver sdkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.jia_map);
		setTitleText("位置查询");
		// Same two SDK actions the receiver checks; its back-reference is set before registration
		// so the network toast can reach this activity.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		sdkReceiver = new SDKReceiver();
		sdkReceiver.activity = this;
		registerReceiver(sdkReceiver, iFilter);
		// initMap must come before queryLocation, because the reply path uses baiduMap and
		// geoCoder.
		initMap();
		queryLocation();
		baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	/** 发送位置查询请求 */
	private void queryLocation() {
		// Turned off at the start of queryLocSuccessCallBack, whatever the response.
		toggleLoading(true);
		// 发送请求
		List<NameValuePair> nvPairs = new ArrayList<NameValuePair>();
		nvPairs.add(new BasicNameValuePair("deviceId", deviceId));
		nvPairs.add(new BasicNameValuePair("keyCode", "KEY_CODE_PLACEHOLDER"));
		// The handler is named by string, so this must match queryLocSuccessCallBack exactly.
		ServerController.getInstance(this).sendRequest(
				"https://203.0.113.10:8081/api/point/queryPosition4Sub.do", "post",
				nvPairs, this,
				"queryLocSuccessCallBack");
	}

	/**
	 * 客户端获取位置信息返回数据回调方法
	 */
	public void queryLocSuccessCallBack(Object response) {
		toggleLoading(false);
		HashMap<Object, Object> res = (HashMap<Object, Object>) response;
		// 成功获取位置信息
		if (isResponseOk(res)) {
			HashMap<Object, Object> item = (HashMap<Object, Object>) res
					.get("item");
			// A Number becomes its decimal text, so a Double 20.5 gives "20.5"; a String, null or
			// missing value gives "", which the check below turns into the no-location toast.
			lng = item.get("baiduLng") instanceof Number ? item.get("baiduLng") + "" : "";
			lat = item.get("baiduLat") instanceof Number ? item.get("baiduLat") + "" : "";
			// A non-String address or startTime would throw ClassCastException; null is kept as
			// is.
			address = (String) item.get("address");
			startTime = (String) item.get("startTime");
			// An empty coordinate stops here before any geocoding, so the map keeps its initial
			// view.
			if (ValueUtil.isNullOrEmpty(lng) || ValueUtil.isNullOrEmpty(lat)) {
				toaster.showMessage("暂无定位信息");
				return;
			}
		}
		// 展示错误信息
		else {
			showResponseError(res);
			return;
		}

		// 在地图上展示位置
		reverseGeocode(lat, lng);
	}

	/** 初始化地图视图 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, true, null));
		baiduMap.setMyLocationEnabled(true);

		// Fixed initial centre at zoom 15, replaced once a reverse geocode succeeds.
		LatLng point = new LatLng(20.024175, 110.355383);
		// 设置到它
		MapStatusUpdate status = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(point)
						.zoom(15.0f).build());
		baiduMap.animateMapStatus(status);

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(sdkReceiver);
		mapView.onDestroy();
		geoCoder.destroy();
		icon.recycle();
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

	@Override
	protected void initListener() {
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(LocationMapActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		} else {
			// Clears all overlays so only the found location's marker remains, then recentres and
			// toasts its coordinates with six decimals.
			baiduMap.clear();
			OverlayOptions overlayOptions = new MarkerOptions()
					.position(result.getLocation()).icon(icon);
			marker = (Marker) (baiduMap.addOverlay(overlayOptions));
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));
			Toast.makeText(
					LocationMapActivity.this,
					String.format("纬度：%f 经度：%f",
							result.getLocation().latitude,
							result.getLocation().longitude),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 反地理编码
	 */
	private void reverseGeocode(String lat, String lng) {
		// Latitude first, then longitude; both strings come from Number values, so Double.valueOf
		// can parse them.
		LatLng ptCenter = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
		// 反Geo搜索
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A failure only toasts; the map keeps whatever overlays it had.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(LocationMapActivity.this, "抱歉，未能找到结果",
					Toast.LENGTH_LONG).show();
		} else {
			// Clearing first keeps at most one position marker on the map.
			baiduMap.clear();
			OverlayOptions overlayOptions = new MarkerOptions()
					.position(result.getLocation()).icon(icon);
			baiduMap.addOverlay(overlayOptions);
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
					.getLocation()));
			// Replaces the server's address with the geocoder's, which getAddress then returns.
			address = result.getAddress();
			Toast.makeText(LocationMapActivity.this, result.getAddress(),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves POI taps unhandled.
		return false;
	}

	@Override
	public void onMapClick(LatLng point) {
	}

	/** 构造广播监听类，监听 SDK key 验证以及网络异常广播 */
	public static class SDKReceiver extends BroadcastReceiver {
		/**
		 * Set in onCreate before registration; onReceive uses it only for the network toast.
		 */
		LocationMapActivity activity;

		@Override
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			if (s
					.equals("permission check error")) {
				Logger.error(LocationMapActivity.logTag,
						"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
			} else if (s
					.equals("network error")) {
				activity.toaster.showMessage("网络出错");
			}
		}
	}
}
