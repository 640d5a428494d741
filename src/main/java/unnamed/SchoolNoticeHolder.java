/*
 * Caches the six text views of a school notice row.
 */
package unnamed;

import android.widget.TextView;

class SchoolNoticeHolder {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	TextView dateView;
	TextView weekView;
	TextView dayView;
}
