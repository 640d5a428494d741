/*
 * Caches a record row's title and content text views.
 */
package unnamed;

import android.widget.TextView;

class RecordHolder {
	TextView titleView;
	TextView contentView;
}
