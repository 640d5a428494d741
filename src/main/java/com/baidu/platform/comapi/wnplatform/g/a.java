/*
 * Keeps one map overlay of turn markers. For each point, a turn-kind index picks an up and down
 * image pair through c.a, a layout holding both images is drawn to a bitmap, and a marker is added
 * at that point. The public array method clears the overlay and sends each point, packed in a
 * Bundle, to the Bundle method, which builds one marker.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.walknavi.f.a.c;

import txt.app.hnsmartcard_family.R;

public class a extends ItemizedOverlay {
	private View b;
	private ImageView c_2;
	private ImageView d;
	private Context e;

	/**
	 * Package-private, so callers reach the single instance through b(). The second super argument
	 * comes from b_2's B() accessor.
	 */
	a() {
		super(null, b_2.a().B().a());
	}

	/**
	 * Returns null on any exception, for example a ClassCastException when context is not an
	 * Activity, and the caller then skips the marker. Each call overwrites b, c_2 and d, so they
	 * hold only the latest marker's views.
	 */
	private BitmapDescriptor a(Context context, int upResId,
			int downResId) {
		BitmapDescriptor bitmapDescriptor = null;
		try {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			b = inflater
					.inflate(R.layout.activity_main, null);

			c_2 = b.findViewById(R.id.icon_up);
			c_2.setImageResource(upResId);
			d = b.findViewById(R.id.icon_down);
			d.setImageResource(downResId);
			// Render the layout off-screen into a bitmap for the marker icon
			b.setDrawingCacheEnabled(true);
			// UNSPECIFIED lets the view take its natural content size, and measure and layout must
			// run before buildDrawingCache so the cache has that size.
			b.measure(
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));
			b.layout(0, 0, b.getMeasuredWidth(),
					b.getMeasuredHeight());

			b.buildDrawingCache();
			bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(b
					.getDrawingCache());
		} catch (Exception e) {
		}
		return bitmapDescriptor;
	}

	/**
	 * The JVM initialises Holder on the first call, so the instance is created lazily and only
	 * once.
	 */
	public static a b() {
		return Holder.a;
	}

	/**
	 * x is longitude and y is latitude, so x=113 and y=28 give LatLng(28.0, 113.0). A missing key
	 * reads as 0.
	 */
	public void a(Context context, Bundle bundle) {
		double lng = bundle.getDouble("x");
		double lat = bundle.getDouble("y");
		int upResId = bundle.getInt("upResId");
		int downResId = bundle.getInt("downResId");
		GeoPoint geoPoint = new GeoPoint(lat, lng);

		LatLng p = new LatLng(lat, lng);
		MarkerOptions markerOptions = new MarkerOptions();

		BitmapDescriptor icon = a(context, upResId, downResId);

		if (icon != null) {

			markerOptions.icon(icon);
			markerOptions.position(p);

			addItem(markerOptions);
		}

	}

	/**
	 * Earlier markers are removed first, so the overlay shows only this batch. pos_y and turn must
	 * be at least as long as pos_x, and each turn must be non-negative.
	 */
	public void a(Context context, int pos_x[], int pos_y[], int turn[]) {
		this.e = context;
		Bundle bundle = new Bundle();
		removeAll();
		for (int index = 0; index < pos_x.length; index++) {
			bundle.putDouble("x", pos_x[index]);
			bundle.putDouble("y", pos_y[index]);

			// A turn at or past the RouteGuideKind count is skipped. A valid turn maps to its
			// constant by ordinal, and c.a returns the up image at [0] and the down image at [1].
			if (turn[index] < RouteGuideKind.values().length) {
				int[] resIds = c
						.a(RouteGuideKind.values()[turn[index]]);
				bundle.putInt("upResId", resIds[0]);
				bundle.putInt("downResId", resIds[1]);

				a(context, bundle);
			}
		}
	}

	static class Holder {
		static final a a = new a();
	}
}
