/*
 * On a marker tap in LocationMapActivity, builds a fixed-width popup holding the activity's
 * current address and toggles it as the map's info window. A new InfoWindow is created and stored
 * on every tap, including a tap that hides the window, and it has no click listener.
 */
package unnamed;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.LocationMapActivity;

public class MapMarkerClickListener implements OnMarkerClickListener {

	final LocationMapActivity activity;
	
	public MapMarkerClickListener(LocationMapActivity activity) {
		super();
		this.activity = activity;
	}

	// 地图Marker覆盖物点击事件监听函数
	@Override
	public boolean onMarkerClick(final Marker marker) {
		TextView popupTextView = new TextView(activity.getApplicationContext());
		popupTextView.setBackgroundResource(R.drawable.popup);
		// 150 dp is converted to pixels for the current screen, so the popup keeps the same
		// physical width across screen densities.
		popupTextView.setWidth(ScreenUtil.dp2px(150.0F, activity));
		popupTextView.setTextColor(activity.getResources().getColor(
				R.color.black));
		popupTextView.setPadding(5, 5, 5, 5);
		popupTextView.setText(LocationMapActivity.getAddress(activity));
		
		LatLng markerPosition = marker.getPosition();
		// The window sits at the marker position with a -50 y offset.
		LocationMapActivity.setInfoWindow(activity, new InfoWindow(BitmapDescriptorFactory
				.fromView(popupTextView), markerPosition, -50, null));
		
		// A tap hides a shown window and shows a hidden one, flipping the flag each time.
		if (LocationMapActivity.isInfoWindowShown(activity)) {
			activity.baiduMap.hideInfoWindow();
			LocationMapActivity.setInfoWindowShown(activity, false);
		} else {
			activity.baiduMap.showInfoWindow(LocationMapActivity.getInfoWindow(activity));
			LocationMapActivity.setInfoWindowShown(activity, true);
		}

		// Returning true reports the tap as handled by this listener.
		return true;
	}
}
