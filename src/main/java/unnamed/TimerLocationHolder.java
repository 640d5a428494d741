/*
 * Caches the four text views of a location report row.
 */
package unnamed;

import android.widget.TextView;

/**
 * 定时定位的Holder
 * 
 */
class TimerLocationHolder {
	TextView dateView;
	TextView timeView;
	TextView receiveNumView;
	TextView receiveTwoView;
}
