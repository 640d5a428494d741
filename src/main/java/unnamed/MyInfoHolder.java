/*
 * Caches a profile row's title, content and edit button.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

class MyInfoHolder {
	TextView titleView;
	TextView contentView;
	Button editButton;
}
