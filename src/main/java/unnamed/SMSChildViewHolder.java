/*
 * Caches the message and time TextViews of one inflated child row, kept in the row's tag.
 */
package unnamed;

import android.widget.TextView;

class SMSChildViewHolder
{
	final SMSExpandableAdapter adapter;
    TextView contentView;
    TextView timeView;
    
    SMSChildViewHolder(SMSExpandableAdapter adapter){
    	this.adapter=adapter;
    }
}
