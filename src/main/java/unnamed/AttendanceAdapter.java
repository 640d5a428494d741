/*
 * Fills a seven-row weekly attendance list, one row per weekday from Monday to Sunday. The
 * constructor takes a map whose "arrive" and "leave" lists hold one record per day, a parallel
 * list of dash-separated date strings, and the index of the row to highlight. getView reads the
 * same position from all three and makes the highlighted row taller, shaded and larger. Row views
 * are recycled through an AttendanceHolder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.bean.AttenceBean;

/**
 * 出勤表的adapter
 * 
 */
public class AttendanceAdapter extends BaseAdapter {

	/**
	 * Must hold "arrive" and "leave" lists with at least seven entries each, since getView indexes
	 * them by row.
	 */
	private Map<String, List<AttenceBean>> map;
	private Context context;

	/** 星期的显示文字 */
	private String[] strings = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",
			"星期日" };

	private List<String> dateList;

	/**
	 * Index of the highlighted row; -1 becomes 6, the Sunday row, on the first getView call.
	 */
	private int first;

	public AttendanceAdapter(Map<String, List<AttenceBean>> map,
			Context context, List<String> dateList, int first) {
		super();
		this.map = map;
		this.context = context;
		this.dateList = dateList;
		this.first = first;
	}

	@Override
	public int getCount() {
		// Fixed at seven, one per weekday label, so dateList and both map lists need seven
		// entries.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole map whatever the position.
		return map;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttendanceHolder holder = null;
		List<AttenceBean> amList = map.get("arrive");
		List<AttenceBean> pmList = map.get("leave");
		// Rewrites the field, so after the first call the adapter never sees -1 again.
		if (first == -1) {
			first = 6;
		}
		if(convertView==null){
			holder = new AttendanceHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_attence,null);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_attence);
			holder.weekView = (TextView) convertView
					.findViewById(R.id.tv_week);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_date);
			holder.arriveView = (TextView) convertView
					.findViewById(R.id.tv_arrive);
			holder.leaveView = (TextView) convertView
					.findViewById(R.id.tv_leave);
			convertView.setTag(holder);
		}else{
			holder = (AttendanceHolder) convertView.getTag();
		}
		
		holder.weekView.setText(strings[position]);
		// Takes the second and third dash-separated parts, so "a-b-c" shows "b-c"; a string with
		// fewer than three parts throws.
		String[] temp = dateList.get(position).split("-");
		holder.dateView.setText(temp[1] + "-" + temp[2]);
		// A check value of "-" means no record and is shown as the placeholder "--:--".
		if (amList.get(position).getCheck().equals("-")) {
			holder.arriveView.setText("--:--");
		} else {
			holder.arriveView.setText(amList.get(position).getCheck());
		}
		if (pmList.get(position).getCheck().equals("-")) {
			holder.leaveView.setText("--:--");
		} else {
			holder.leaveView.setText(pmList.get(position).getCheck());
		}
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(100f, context));
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(80f, context));
		// The highlighted row is 100dp tall with a shaded background and larger text. Every other
		// row is set back to 80dp, white and smaller text, so a recycled view loses any earlier
		// highlight.
		if (position == first) {
			holder.rootLayout.setLayoutParams(params1);
			holder.rootLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.gray_bg));
			holder.weekView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.dateView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.arriveView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.leaveView.setTextColor(context.getResources().getColor(
					R.color.base));
			holder.weekView.setTextSize(18);
			holder.arriveView.setTextSize(18);
			holder.leaveView.setTextSize(18);
			holder.dateView.setTextSize(16);
		} else {
			holder.rootLayout.setLayoutParams(params2);
			holder.rootLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.white));
			holder.weekView.setTextColor(context.getResources().getColor(
					R.color.gray_text));
			holder.dateView.setTextColor(context.getResources().getColor(
					R.color.gray_text));
			holder.arriveView.setTextColor(context.getResources().getColor(
					R.color.gray_text));
			holder.leaveView.setTextColor(context.getResources().getColor(
					R.color.gray_text));
			holder.weekView.setTextSize(16);
			holder.arriveView.setTextSize(16);
			holder.leaveView.setTextSize(16);
			holder.dateView.setTextSize(14);
		}
		return convertView;
	}
}
