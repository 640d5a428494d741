/*
 * Shows a timetable list where each row is a map of strings read through a fixed array of nine
 * keys. The first key fills the weekday cell and the next eight fill the lesson cells. The row
 * whose position equals order has all its cells recoloured. Inflated rows keep their nine
 * TextViews in a ClassTableHolder in the view tag for reuse.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import txt.app.hnsmartcard_family.R;

public class ClassTableAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<HashMap<String, String>> list;

	/**
	 * Keys into each row map; at least nine are needed, index 0 for the weekday and 1 to 8 for the
	 * lessons.
	 */
	private String[] tags;

	/**
	 * Position of the row to emphasise; a value outside the list matches no row.
	 */
	private int order;

	private LayoutInflater inflater;

	public ClassTableAdapter(Context context,
			ArrayList<HashMap<String, String>> list, String[] tags, int order) {
		super();
		this.context = context;
		this.list = list;
		this.tags = tags;
		this.order = order;
		// The inflater is fetched once here rather than on each getView call.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HashMap<String, String> map = list.get(position);
		ClassTableHolder holder;

		if (convertView == null) {

			holder = new ClassTableHolder();

			convertView = inflater.inflate(R.layout.item_class, null);

			holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
			holder.firstView = (TextView) convertView.findViewById(R.id.tv_class_fir);
			holder.secondView = (TextView) convertView.findViewById(R.id.tv_class_sec);
			holder.thirdView = (TextView) convertView.findViewById(R.id.tv_class_thr);
			holder.fourthView = (TextView) convertView.findViewById(R.id.tv_class_fou);
			holder.fifthView = (TextView) convertView.findViewById(R.id.tv_class_fiv);
			holder.sixthView = (TextView) convertView.findViewById(R.id.tv_class_six);
			holder.seventhView = (TextView) convertView.findViewById(R.id.tv_class_sev);
			holder.eighthView = (TextView) convertView.findViewById(R.id.tv_class_eig);

			convertView.setTag(holder);

		} else {
			holder = (ClassTableHolder) convertView.getTag();
		}
		// A key absent from the row map yields null, which leaves that cell empty.
		holder.weekView.setText(map.get(tags[0]));
		holder.firstView.setText(map.get(tags[1]));
		holder.secondView.setText(map.get(tags[2]));
		holder.thirdView.setText(map.get(tags[3]));
		holder.fourthView.setText(map.get(tags[4]));
		holder.fifthView.setText(map.get(tags[5]));
		holder.sixthView.setText(map.get(tags[6]));
		holder.seventhView.setText(map.get(tags[7]));
		holder.eighthView.setText(map.get(tags[8]));
		// Only the matching row gets a colour call; this method sets no colour on other rows.
		if (position == order) {
			holder.weekView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.firstView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.secondView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.thirdView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.fourthView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.fifthView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.sixthView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.seventhView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.eighthView.setTextColor(context.getResources().getColor(
					R.color.base));
		}
		return convertView;
	}
}
