/*
 * Adapter for the timed location list. Each row shows the date, or "every day", then the start
 * time and up to two guardian mobile numbers. getView reuses recycled rows through a holder kept
 * in the view's tag.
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
import txt.app.hnsmartcard_family.bean.GuardiansBean;
import txt.app.hnsmartcard_family.bean.TimerLocationBean;

/**
 * 定时定位列表的适配器：日期、时间和接收号码
 */
public class TimerLocationListAdapter extends BaseAdapter {
	private final Context context;
	private final List<TimerLocationBean> list;

	public TimerLocationListAdapter(Context context, List<TimerLocationBean> list) {
		this.context = context;
		this.list = list;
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
		// The position is used as the id, so ids do not stay attached to a bean when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimerLocationHolder holder;
		// A row is inflated only when none is recycled; its holder goes into the tag so reused
		// rows skip the findViewById lookups.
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
			convertView.setTag(holder);
		} else {
			// A recycled view must come from this adapter, because its tag is cast to
			// TimerLocationHolder.
			holder = (TimerLocationHolder) convertView.getTag();
		}
		TimerLocationBean timer = list.get(position);
		// Only exactly "1" means daily; any other value, null included, shows the begin date.
		if ("1".equals(timer.getIsEveryDay())) {
			holder.dateView.setText("每天");
		} else {
			holder.dateView.setText(timer.getBeginDate());
		}
		holder.timeView.setText(timer.getBeginTime());
		List<GuardiansBean> guards = timer.getGuardList();
		// The text is set even when empty, so a recycled row never keeps an old number;
		// getGuardList must not return null.
		holder.receiveNumView.setText(guards.size() > 0 ? guards.get(0).getMobile() : "");
		// The second number shows only when there are two or more guardians, and guardians after
		// the second are not shown.
		if (guards.size() > 1) {
			holder.receiveTwoView.setText(guards.get(1).getMobile());
			holder.receiveTwoView.setVisibility(View.VISIBLE);
		} else {
			// Hiding with GONE also clears a recycled row's old second number from view.
			holder.receiveTwoView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
