/*
 * Lists scheduled location-report settings, one row per bean, with a date cell, a begin-time cell
 * and a cell filled with the end time. The fourth TextView is hidden once when a row is first
 * inflated and is not touched on reuse. Rows keep their views in a TimerLocationHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.bean.LocationReportSettingBean;

/**
 * 定位时间设置的adapter
 * 
 */
public class TimerLocationAdapter extends BaseAdapter {

	private Context context;

	private List<LocationReportSettingBean> list;

	public TimerLocationAdapter(Context context,
			List<LocationReportSettingBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, and getItemId returns 0 for every row, so listeners must read the list
		// directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimerLocationHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_timer_location, null);
			holder = new TimerLocationHolder();
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.receiveNumView = (TextView) convertView
					.findViewById(R.id.tv_receive_num);
			holder.receiveTwoView = (TextView) convertView
					.findViewById(R.id.tv_receive_two);
			// Hidden only at inflation; later binds never show it again.
			holder.receiveTwoView.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (TimerLocationHolder) convertView.getTag();
		}
		// An every-day flag of "1" shows a fixed every-day label instead of the begin date; a null
		// flag throws.
		if (list.get(position).getIsEveryDay().equals("1")) {
			holder.dateView.setText("每天");
		} else {
			holder.dateView.setText(list.get(position).getBeginDate());
		}
		holder.timeView.setText(list.get(position).getBeginTime());
		// The end time goes into the cell named receiveNumView.
		holder.receiveNumView.setText(list.get(position).getEndTime());
		return convertView;
	}
}
