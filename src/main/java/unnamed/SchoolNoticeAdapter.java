/*
 * Shows school notices from four parallel arrays indexed by position: titles, contents, dates and
 * times. Each date is split on "-" into three parts, which fill a day cell, a date cell with the
 * first two parts swapped, and a weekday name. Each time is followed by an am/pm marker from
 * DateUtil. Rows reuse their views through a SchoolNoticeHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;

/**
 * 校园信息的adapter
 * 
 */
public class SchoolNoticeAdapter extends BaseAdapter {

	private Context context;

	private String[] contents;

	private String[] titles;

	private String[] dates;

	private String[] times;

	public SchoolNoticeAdapter(Context context, String[] contents,
			String[] titles, String[] dates, String[] times) {
		super();
		this.context = context;
		this.contents = contents;
		this.titles = titles;
		this.dates = dates;
		this.times = times;
	}

	@Override
	public int getCount() {
		// The count follows titles, so contents, dates and times need at least as many entries.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolNoticeHolder holder = null;
		if (convertView == null) {
			holder = new SchoolNoticeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_school_notice, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.weekView = (TextView) convertView.findViewById(R.id.tv_week);
			holder.dayView = (TextView) convertView.findViewById(R.id.tv_day);
			convertView.setTag(holder);
		} else {
			holder = (SchoolNoticeHolder) convertView.getTag();
		}
		// For a date "a-b-c" the day cell gets "c" and the date cell "b-a"; fewer than three parts
		// throws.
		String day = dates[position].split("-")[2];
		String date = dates[position].split("-")[1] + "-"
				+ dates[position].split("-")[0];
		holder.titleView.setText(titles[position]);
		holder.timeView.setText(times[position] + " "
				+ DateUtil.getAmPmMarker(times[position]));
		holder.contentView.setText(contents[position]);
		holder.dateView.setText(date);
		// The DateUtil result minus one indexes the week string array, so it must lie between 1
		// and that array's length.
		holder.weekView.setText(context.getResources().getStringArray(R.array.week)[DateUtil.getWeekOfDate(dates[position]) - 1]);
		holder.dayView.setText(day);
		return convertView;
	}
}
