/*
 * Lists the user's profile fields, with titles from a string array and values from a parallel list
 * at the same index. Each row has an edit button, shown or removed by the isHide flag and wired to
 * a listener that does nothing. Row 4 replaces its raw value with one of two card-type labels.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import txt.app.hnsmartcard_family.R;

/**
 * 我的页面里面用户信息的Adapter
 * 
 */
public class MyInfoAdapter extends BaseAdapter {

	private Context context;

	private String[] array;

	/**
	 * Values matched to array by index; the list needs at least as many entries as array.
	 */
	private List<String> list;

	private boolean isHide;

	public MyInfoAdapter(Context context, String[] array, List<String> list,
			boolean isHide) {
		super();
		this.context = context;
		this.array = array;
		this.list = list;
		this.isHide = isHide;
	}

	@Override
	public int getCount() {
		return array.length;
	}

	@Override
	public Object getItem(int position) {
		return array[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyInfoHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_myinfo, null);
			holder = new MyInfoHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
			convertView.setTag(holder);
		} else {
			holder = (MyInfoHolder) convertView.getTag();
		}
		holder.titleView.setText(array[position]);
		holder.contentView.setText(list.get(position));
		// When isHide is true the button is shown; when false it is removed from the layout.
		if(isHide){
			holder.editButton.setVisibility(View.VISIBLE);
		}else{
			holder.editButton.setVisibility(View.GONE);
		}
		// Row 4 holds a card type code: "1" shows the first label and any other value shows the
		// second. A null value throws here.
		if(position == 4){
			if(list.get(position).equals("1")){
				holder.contentView.setText("白卡");
			}else {
				holder.contentView.setText("学护卡");
			}
		}
		// A new listener is attached on every bind and replaces the earlier one.
		holder.editButton.setOnClickListener(new EditClickListener());
		return convertView;
	}

}
