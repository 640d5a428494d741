/*
 * Caches a timetable row's weekday cell and eight lesson cells.
 */
package unnamed;

import android.widget.TextView;

class ClassTableHolder {
	TextView weekView;
	TextView firstView;
	TextView secondView;
	TextView thirdView;
	TextView fourthView;
	TextView fifthView;
	TextView sixthView;
	TextView seventhView;
	TextView eighthView;
}
