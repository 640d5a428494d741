/*
 * Lists setting entries from a label list and a parallel array of icon resources, one row per
 * label. The icon is applied as an ImageView background, and rows reuse their views through a
 * SmartSettingHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import txt.app.hnsmartcard_family.R;

/**
 * 智能设置的adapter
 * 
 */
public class SmartSettingAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Drawable ids matched to labels by index; the array must cover every label position.
	 */
	private int[] icons;

	private List<String> labels;

	public SmartSettingAdapter(Context context, List<String> labels, int[] icons) {
		super();
		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers cannot fetch row data through the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmartSettingHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_smart,null);
			holder = new SmartSettingHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_setting_title);
			holder.labelView = (TextView) convertView.findViewById(R.id.tv_setting_title);
			convertView.setTag(holder);
		} else {
			holder = (SmartSettingHolder) convertView.getTag();
		}
		holder.iconView.setBackgroundResource(icons[position]);
		holder.labelView.setText(labels.get(position));
		return convertView;
	}
}
