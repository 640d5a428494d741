/*
 * Draws a seven-cell weekday picker, Monday to Sunday, from a boolean array in which each entry
 * marks that day as selected. Selected cells get white text on the green_c drawable; the others
 * get base-coloured text on white_c. Both branches set the colour and the background, so recycled
 * cells are fully restyled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;

public class WeekGridAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Kept by reference and read by position on each bind, so it needs seven entries and later
	 * changes to it show on the next getView call.
	 */
	private boolean[] selected;

	private String[] weekStrings;

	public WeekGridAdapter(Context context, boolean[] selected) {
		super();
		this.context = context;
		this.selected = selected;
		// Short day labels, indexed 0 for Monday through 6 for Sunday.
		weekStrings = new String[] { "一", "二", "三", "四", "五", "六", "日" };
	}

	@Override
	public int getCount() {
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return weekStrings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeekHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_gvweek, null);
			holder = new WeekHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.tv_week);
			convertView.setTag(holder);
		} else {
			holder = (WeekHolder) convertView.getTag();
		}
		holder.textView.setText(weekStrings[position]);
		if (selected[position]) {
			holder.textView.setTextColor(context.getResources().getColor(
					R.color.white));
			holder.textView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.green_c));
		} else {
			holder.textView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.textView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.white_c));
		}
		return convertView;
	}

}
