/*
 * Handles a tap in a choice popup: copies the picked entry's text into the target TextView,
 * records the index when the popup is the province one, then closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class ChooseItemClickListener implements AdapterView.OnItemClickListener {

	final RegistSecActivity activity;
	private final TextView textView;
	private final List list;
	private final int type;
	private final PopupWindow popupWindow;

	public ChooseItemClickListener(RegistSecActivity activity, TextView textView, List list, int type, PopupWindow popupWindow) {
		this.activity = activity;
		this.textView = textView;
		this.list = list;
		this.type = type;
		this.popupWindow = popupWindow;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		textView.setText("");
		// Each list entry must be a Map holding an "info" value; its toString() is what the field
		// shows, so a missing key would throw a NullPointerException here.
		textView.setText(((Map) list.get(position)).get("info").toString());
		// Only the province popup (type 0) records the position for the city lookup.
		if (type == 0) {
			RegistSecActivity.setCityIndex(activity, position);
		}
		popupWindow.dismiss();
	}
}
