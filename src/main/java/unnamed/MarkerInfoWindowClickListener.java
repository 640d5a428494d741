/*
 * When a history info window is tapped, moves its marker 0.005 degrees north and east and hides
 * the window. It reaches the map through the owning HistoryMarkerClickListener's activity.
 */
package unnamed;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class MarkerInfoWindowClickListener implements
		InfoWindow.OnInfoWindowClickListener {
	final HistoryMarkerClickListener owner;
	private final Marker marker;

	MarkerInfoWindowClickListener(HistoryMarkerClickListener owner, Marker marker) {
		this.owner = owner;
		this.marker = marker;
	}

	@Override
	public void onInfoWindowClick() {
		LatLng position = marker.getPosition();
		LatLng newLL = new LatLng(position.latitude + 0.005, position.longitude + 0.005);
		marker.setPosition(newLL);
		owner.activity.baiduMap.hideInfoWindow();
	}
}
