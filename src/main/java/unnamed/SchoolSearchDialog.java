/*
 * Search dialog over a list of school maps. items keeps the full list. filter copies the matching
 * entries into shownItems, which the SimpleAdapter reads directly. A tap looks up the row in
 * shownItems, and pick posts its name and code to the handler, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.R;

/**
 * 学校搜索对话框：按学校代码和名称过滤，选中后把名称和代码发给handler
 */
public class SchoolSearchDialog extends Dialog {
	/**
	 * A null list is replaced by an empty one, so filter can always iterate.
	 */
	private final List<Map<String, Object>> items;
	/**
	 * The adapter's backing list; filter changes it in place, so it must never be reassigned or
	 * the adapter would keep showing the old list.
	 */
	private final List<Map<String, Object>> shownItems = new ArrayList<Map<String, Object>>();
	private final Handler handler;
	private final SimpleAdapter adapter;

	public SchoolSearchDialog(Context context, String title,
			List<Map<String, Object>> items, Handler handler) {
		super(context, R.style.Theme_Dialog);
		this.items = items == null ? new ArrayList<Map<String, Object>>() : items;
		this.handler = handler;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(context.getResources().getColor(R.color.white));
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setTextColor(context.getResources().getColor(R.color.base));
		layout.addView(titleView);
		EditText searchText = new EditText(context);
		searchText.setHint("输入学校名称或代码");
		layout.addView(searchText);
		ListView listView = new ListView(context);
		// Each row shows only the "info" value, in tv_choose_item.
		adapter = new SimpleAdapter(context, shownItems, R.layout.item_text,
				new String[] { "info" }, new int[] { R.id.tv_choose_item });
		listView.setAdapter(adapter);
		layout.addView(listView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(300, context)));
		setContentView(layout);
		// Empty text matches every item, so the list starts full; this must come after the adapter
		// is assigned because filter notifies it.
		filter("");
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The text is trimmed, so leading or trailing spaces do not narrow the list.
				filter(s.toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes shownItems, not items, because only the filtered rows are on
				// screen.
				pick(shownItems.get(position));
			}
		});
	}

	private void filter(String text) {
		shownItems.clear();
		for (Map<String, Object> item : items) {
			// Matches a case-sensitive substring of code and name joined together, so text can hit
			// either one or span the join: code "4301" with name "一中" gives "4301一中", which "01一"
			// matches. A missing value joins as "null".
			if ((item.get("schCode") + "" + item.get("info")).contains(text)) {
				shownItems.add(item);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void pick(Map<String, Object> item) {
		// The Bundle carries the keys "schname" and "schcode"; values that are not Strings throw
		// ClassCastException, and the message keeps the default what of 0.
		Message message = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("schname", (String) item.get("info"));
		data.putString("schcode", (String) item.get("schCode"));
		message.setData(data);
		handler.sendMessage(message);
		// Dismissal follows the send; the handler gets the message later on its own looper.
		dismiss();
	}
}
