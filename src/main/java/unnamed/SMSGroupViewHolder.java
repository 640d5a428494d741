/*
 * Caches the count, arrow icon and title views of one inflated group header, kept in the header's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class SMSGroupViewHolder
{
	final SMSExpandableAdapter adapter;
    TextView countView;
    ImageView icon;
    TextView titleView;
    SMSGroupViewHolder(SMSExpandableAdapter adapter){
    	this.adapter=adapter;
    }
}
