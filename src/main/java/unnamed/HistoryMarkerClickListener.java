/*
 * Shows an info window over a tapped history marker in GuiJiActivity, giving the time and address
 * of the matching history entry. Markers and history entries are paired by index, so the marker
 * list must hold at least as many items as the history list, or get(i) fails.
 */
package unnamed;

import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;

public class HistoryMarkerClickListener implements OnMarkerClickListener {

	final GuiJiActivity activity;

	public HistoryMarkerClickListener(GuiJiActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		TextView popupTextView = new TextView(activity.getApplicationContext());
		popupTextView.setBackgroundResource(R.drawable.popup);
		// The loop does not stop at a match. Each marker that matches gets a new InfoWindow, which
		// is stored on the activity and shown.
		for (int i = 0; i < GuiJiActivity.getHistory(activity).size(); i++) {
			Marker itemMarker = GuiJiActivity.getMarkers(activity).get(i);
			if (marker == itemMarker) {
				popupTextView
						.setText(GuiJiActivity.getHistory(activity).get(i)
								.getTime()
								+ GuiJiActivity.getHistory(activity).get(i)
										.getAddr());
				popupTextView.setTextColor(0xFF000000);
				popupTextView.setGravity(Gravity.CENTER);
				popupTextView.setPadding(5, 0, 5, 0);
				// Tapping the window runs MarkerInfoWindowClickListener for this specific marker.
				InfoWindow.OnInfoWindowClickListener listener = new MarkerInfoWindowClickListener(
						HistoryMarkerClickListener.this, itemMarker);
				LatLng markerGeo = itemMarker.getPosition();
				// The window is drawn from the text view's bitmap and placed at the marker's
				// position with a -47 y offset.
				GuiJiActivity.setInfoWindow(
						activity,
						new InfoWindow(BitmapDescriptorFactory
								.fromView(popupTextView), markerGeo, -47,
								listener));

				activity.baiduMap.showInfoWindow(GuiJiActivity
						.getInfoWindow(activity));
			}
		}

		// Returning false means this listener does not report the tap as consumed.
		return false;
	}

}
