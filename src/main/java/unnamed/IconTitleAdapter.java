/*
 * Binds parallel arrays of titles and drawable resource ids to a list, one row per title. Inflated
 * rows are reused through an IconTitleHolder kept in the view tag, and the icon is applied as the
 * ImageView background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;

/**
 * Icon和 Title的 adapter
 * 
 */
public class IconTitleAdapter extends BaseAdapter {

	private Context context;
	private String[] strings;
	/**
	 * Drawable ids matched to strings by index; the array must be at least as long as strings.
	 */
	private int[] icons;

	public IconTitleAdapter(Context context, String[] strings, int[] icons) {
		super();
		this.context = context;
		this.strings = strings;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		// The count follows the titles, so an icons array shorter than strings throws when its
		// missing rows are bound.
		return strings.length;
	}

	@Override
	public Object getItem(int position) {
		return strings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTitleHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_normal, null);
			holder = new IconTitleHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_start);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (IconTitleHolder) convertView.getTag();
		}
		holder.iconView.setBackgroundResource(icons[position]);
		holder.titleView.setText(strings[position]);
		return convertView;
	}
}
