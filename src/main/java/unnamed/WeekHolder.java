/*
 * Holds the TextView of one week cell for view reuse.
 */
package unnamed;

import android.widget.TextView;

/**
 * 星期格子的Holder
 */
class WeekHolder {
	TextView textView;
}
