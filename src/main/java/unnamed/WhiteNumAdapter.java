/*
 * List adapter that shows each white number entry's name and mobile in a recycled row. It colors
 * both by the activity's white list state: normal colors when the state is 1, gray otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.bean.WhiteNumBean;
import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumAdapter extends BaseAdapter {
    final WhiteNumSettingActivity activity;
    /**
     * Stores the list passed in, not a copy, so the row count follows that list.
     */
    private List<WhiteNumBean> beans;

    public WhiteNumAdapter(WhiteNumSettingActivity activity,List beans){
        super();
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return this.beans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WhiteNumViewHolder holder = null;
        if(convertView == null){
            // New rows are inflated only when no recycled view is given; the holder's constructor
            // stores itself as the view's tag.
            convertView = View.inflate(this.activity.getApplicationContext(), R.layout.item_list_app, null);
            holder = new WhiteNumViewHolder(this,convertView);
        }
        // Reading the tag serves both fresh and recycled rows, since every row built here carries
        // its holder.
        holder = (WhiteNumViewHolder)convertView.getTag();
        
        holder.nameView.setText(this.beans.get(position).getName());
        holder.mobileView.setText(this.beans.get(position).getMobile());
        if(WhiteNumSettingActivity.getWhiteListState(this.activity) == 1){
            holder.nameView.setTextColor(this.activity.getResources().getColor(R.color.black));
            holder.mobileView.setTextColor(this.activity.getResources().getColor(R.color.base));
        }else{
            holder.nameView.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
            holder.mobileView.setTextColor(this.activity.getResources().getColor(R.color.gray_text));
        }
        return convertView;
    }
}
