/*
 * List adapter for the family number settings screen. Each row uses the activity's number-list
 * entry and background id at its position, shows the number with its SMS and SOS marks, and binds
 * an edit listener for that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;

	public class FamilyNumAdapter extends BaseAdapter {

		final FamilyNumSettingActivity activity;
		
		public FamilyNumAdapter(FamilyNumSettingActivity activity) {
			this.activity=activity;
		}

		@Override
		public int getCount() {
			// One row per number, at most one per background.
			return Math.min(FamilyNumSettingActivity.getBackgroundIds(activity).length,
					FamilyNumSettingActivity.getNumberList(activity).size());
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh holder is filled on every call and is never stored on the view, so the row's
			// children are looked up again each time.
			ViewHolder holder = new ViewHolder();
			View view;
			// A recycled row is reused as is; every field below is set again, so no text or
			// visibility from an earlier position survives.
			if (convertView == null) {
				view = LayoutInflater.from(activity.getApplication()).inflate(
						R.layout.item_familynum_setting, null);
			} else {
				view = convertView;
			}

			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.ll_phone = (LinearLayout) view.findViewById(R.id.ll_phone);
			holder.tv_family_number = (TextView) view.findViewById(R.id.tv_family_number);
			holder.tv_needsms = (TextView) view.findViewById(R.id.tv_needsms);
			holder.tv_needsos = (TextView) view.findViewById(R.id.tv_needsos);

			// position stays below the background array length because getCount caps the row count
			// at that length.
			holder.ll_phone.setBackgroundResource(FamilyNumSettingActivity.getBackgroundIds(activity)[position]);
			
			if(!ValueUtil.isNullOrEmpty(FamilyNumSettingActivity.getNumberList(activity).get(position).getMobile())){
				holder.tv_family_number.setText(FamilyNumSettingActivity.getNumberList(activity).get(position).getMobile());
				// A flag of "1" shows the mark; any other value hides it.
				if(FamilyNumSettingActivity.getNumberList(activity).get(position).getIsReceive().equals("1"))
				{
					holder.tv_needsms.setVisibility(View.VISIBLE);
				}else{
					holder.tv_needsms.setVisibility(View.GONE);
				}
				if(FamilyNumSettingActivity.getNumberList(activity).get(position).getIsSos().equals("1"))
				{
					holder.tv_needsos.setVisibility(View.VISIBLE);
				}else{
					holder.tv_needsos.setVisibility(View.GONE);
				}
				
			} else {
				// An empty number also writes "0" into both flags of the shared list entry, so
				// drawing the row changes data that is saved later.
				holder.tv_family_number.setText("");
				FamilyNumSettingActivity.getNumberList(activity).get(position).setIsReceive("0");
				FamilyNumSettingActivity.getNumberList(activity).get(position).setIsSos("0");
				holder.tv_needsms.setVisibility(View.GONE);
				holder.tv_needsos.setVisibility(View.GONE);
			}
			
			holder.tv_edit = (TextView) view.findViewById(R.id.tv_edit);
			holder.tv_edit.setTag(position);

			holder.tv_edit.setOnClickListener(new FamilyNumEditListener(this, position));
			return view;
		}

		class ViewHolder {
			TextView tv_title,tv_family_number,tv_needsms,tv_needsos;
			TextView tv_edit;
			LinearLayout ll_phone;
		}

	}
