/*
 * Caches the root layout and four text views of an attendance row.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

class AttendanceHolder {
	RelativeLayout rootLayout;
	TextView weekView;
	TextView dateView;
	TextView arriveView;
	TextView leaveView;
}
