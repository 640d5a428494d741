/*
 * Keeps one map overlay of numbered waypoint markers. The public method clears the overlay, packs
 * each point's coordinates and index into a single reused Bundle, and passes it to the Bundle
 * method. That method renders a text label into a bitmap icon and adds a marker at the point. The
 * label shows the index only when a_2's c() returns 2.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;

import txt.app.hnsmartcard_family.R;

public class b extends ItemizedOverlay {
	private View b_3;

	private TextView c;
	private ImageView d;
	private Context e;

	/**
	 * Package-private, so callers use b(). The second super argument comes from b_2's B()
	 * accessor.
	 */
	b() {
		super(null, b_2.a().B().a());
	}

	/**
	 * Returns null on any exception, such as a non-Activity context, and the marker is then
	 * skipped. When c() is 2, index 3 becomes the label "3". Any other value gives every point the
	 * same fixed one-character label.
	 */
	private BitmapDescriptor a(Context context, int index) {
		BitmapDescriptor bitmapDescriptor = null;
		try {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			b_3 = inflater
					.inflate(R.layout.activity_login, null);
			c = b_3.findViewById(R.id.text);
			d = b_3.findViewById(R.id.icon);

			if (a_2.a().c() == 2) {
				c.setText(index + "");
			} else {
				c.setText("\u9014");
			}

			// Render the layout off-screen into a bitmap for the marker icon
			b_3.setDrawingCacheEnabled(true);
			// Measuring with UNSPECIFIED and laying out at the origin give the view its natural
			// size before the drawing cache is built.
			b_3.measure(
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));
			b_3.layout(0, 0, b_3.getMeasuredWidth(),
					b_3.getMeasuredHeight());

			b_3.buildDrawingCache();
			bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(b_3
					.getDrawingCache());
		} catch (Exception e) {
		}
		return bitmapDescriptor;
	}

	/**
	 * Logs each point before building its icon. x is longitude and y latitude, both widened from
	 * int. If no icon results, no marker is added.
	 */
	private void a(Context context, Bundle bundle) {

		double lng = bundle.getDouble("x");
		double lat = bundle.getDouble("y");
		int index = bundle.getInt("index");
		com.baidu.platform.comapi.wnplatform.c.a.a("tag", "addItem:lng:" + lng + "lat:" + lat + "index:"
				+ index);
		GeoPoint geoPoint = new GeoPoint(lat, lng);
		LatLng p = new LatLng(lat, lng);
		MarkerOptions markerOptions = new MarkerOptions();
		BitmapDescriptor icon = a(context, index);

		if (icon != null) {

			markerOptions.icon(icon);
			markerOptions.position(p);

			addItem(markerOptions);
		}
	}

	/**
	 * Holder is initialised on first use, so only one instance is ever created.
	 */
	public static b b() {
		return Holder.a;
	}

	/**
	 * index and pos_y must be at least as long as pos_x. All earlier markers are removed first,
	 * and every key is rewritten on each pass.
	 */
	public void a(Context context, int pos_x[], int pos_y[], int index[]) {
		this.e = context;
		Bundle bundle = new Bundle();
		removeAll();
		for (int i = 0; i < pos_x.length; i++) {
			bundle.putDouble("x", pos_x[i]);
			bundle.putDouble("y", pos_y[i]);
			bundle.putInt("index", index[i]);
			a(context, bundle);
		}
	}

	static class Holder {
		static final b a = new b();
	}

}
