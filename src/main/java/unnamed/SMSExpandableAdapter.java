/*
 * Shows the activity's SMS messages as an expandable list: each name in getTypeNames is a group
 * header and the ArrayList at the same index in getGroups holds that group's SMSBean rows. Both
 * row kinds reuse convertView and keep their looked-up views in a holder set as the view's tag, so
 * findViewById runs once per inflated row. The adapter keeps no data of its own and reads the
 * activity's collections on every call, so callers change those and then call
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.bean.SMSBean;
import txt.app.hnsmartcard_family.view.activities.SMSActivity;

public class SMSExpandableAdapter extends BaseExpandableListAdapter {

	final SMSActivity activity;

	public SMSExpandableAdapter(SMSActivity activity) {
		this.activity = activity;

	}

	@Override
	public Object getChild(int i, int j) {
		return ((ArrayList) SMSActivity.getGroups(activity).get(i)).get(j);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		SMSChildViewHolder smsViewHolder;
		// A fresh view is inflated only when no recycled one is offered; otherwise its tag must be
		// the holder stored here.
		if (convertView == null) {
			smsViewHolder = new SMSChildViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_child, null);
			smsViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			smsViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(smsViewHolder);
		} else {
			smsViewHolder = (SMSChildViewHolder) convertView.getTag();
		}
		// Both texts come from the same SMSBean via getMsg and getIntime; a null value there would
		// throw on toString.
		smsViewHolder.contentView
				.setText(((SMSBean) ((ArrayList) SMSActivity.getGroups(activity).get(groupPosition))
						.get(childPosition)).getMsg().toString());
		smsViewHolder.timeView
				.setText(((SMSBean) ((ArrayList) SMSActivity.getGroups(activity).get(groupPosition))
						.get(childPosition)).getIntime().toString());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((ArrayList) SMSActivity.getGroups(activity).get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return SMSActivity.getTypeNames(activity)[groupPosition];
	}

	@Override
	public int getGroupCount() {
		// Group count comes from getTypeNames, so getGroups needs a list at every index below that
		// length or getChildrenCount and getGroupView throw.
		return SMSActivity.getTypeNames(activity).length;
	}

	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		SMSGroupViewHolder smsViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.item_parent, null);
			smsViewHolder = new SMSGroupViewHolder(this);
			smsViewHolder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			smsViewHolder.icon = (ImageView) convertView
					.findViewById(R.id.iv_arrow);
			smsViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			convertView.setTag(smsViewHolder);
		} else {
			smsViewHolder = (SMSGroupViewHolder) convertView.getTag();
		}
		// The header shows the group's row count in parentheses, e.g. three messages give "(3)",
		// and an arrow that points down when expanded.
		smsViewHolder.countView.setText("("
				+ ((ArrayList) SMSActivity.getGroups(activity).get(groupPosition)).size() + ")");
		if (isExpanded) {
			smsViewHolder.icon.setImageResource(R.drawable.arrow_down);

		} else {
			smsViewHolder.icon.setImageResource(R.drawable.arrow_right);

		}
		smsViewHolder.titleView.setText(SMSActivity.getTypeNames(activity)[groupPosition]);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
