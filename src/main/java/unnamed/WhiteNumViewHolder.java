/*
 * Row holder for the white number adapter that looks up the mobile and name text views once and
 * stores itself as the row's tag for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;

class WhiteNumViewHolder{
    final WhiteNumAdapter adapter;
    TextView mobileView;
    TextView  nameView;
    public WhiteNumViewHolder(WhiteNumAdapter adapter,View convertView) {
        this.adapter = adapter;
        this.mobileView =(TextView) convertView.findViewById(R.id.tv_whitenum);
        this.nameView = (TextView)convertView.findViewById(R.id.tv_name);
        convertView.setTag(this);
    }
}
