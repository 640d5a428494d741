/*
 * Lists daily schedule periods, each stored as one string with a start and an end time separated
 * by "-". The two parts fill two TextViews per row, and rows reuse their views through a
 * SchoolTimeHolder.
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

/**
 * 作息时间的adapter
 * 
 */
public class SchoolTimeAdapter extends BaseAdapter {
	private Context context;

	/** 每一项为用"-"分隔的两个时间 */
	private List<String> list;

	public SchoolTimeAdapter(Context context, List<String> list) {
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
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchoolTimeHolder holder = null;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_school, null);
			holder = new SchoolTimeHolder();
			holder.time1View = (TextView) convertView.findViewById(R.id.tv_time1);
			holder.time2View = (TextView) convertView.findViewById(R.id.tv_time2);
			convertView.setTag(holder);
		}else{
			holder = (SchoolTimeHolder) convertView.getTag();
		}
		// The first part fills the first cell and the second part the second. An entry without "-"
		// throws at index 1, and anything after a second dash is dropped.
		holder.time1View.setText(list.get(position).split("-")[0]);
		holder.time2View.setText(list.get(position).split("-")[1]);
		return convertView;
	}
}
