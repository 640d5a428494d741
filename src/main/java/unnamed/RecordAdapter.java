/*
 * Lists key-value records. Each entry of the strings list is shown as a row title and is also the
 * key used to look up the row content in the map. Rows reuse their two TextViews through a
 * RecordHolder in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.R;

public class RecordAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Content keyed by title; a title with no key here shows empty content.
	 */
	private Map<String, String> maps;

	private List<String> strings;

	public RecordAdapter(Map<String, String> maps, Context context,
			List<String> strings) {
		super();
		this.context = context;
		this.maps = maps;
		this.strings = strings;
	}

	@Override
	public int getCount() {
		// Rows come from the key list, not the map, so map entries whose key is not listed are
		// never shown.
		return strings.size();
	}

	@Override
	public Object getItem(int position) {
		return strings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordHolder holder = null;
		if (convertView == null) {
			holder = new RecordHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_record, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_rec_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_rec_content);
			convertView.setTag(holder);
		} else {
			holder = (RecordHolder) convertView.getTag();
		}
		holder.titleView.setText(strings.get(position).toString());
		holder.contentView.setText(maps.get(strings.get(position).toString()));
		return convertView;
	}

}
