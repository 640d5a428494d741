/*
 * Caches the start and end time views of a schedule row.
 */
package unnamed;

import android.widget.TextView;

class SchoolTimeHolder {
	TextView time1View;
	TextView time2View;
}
