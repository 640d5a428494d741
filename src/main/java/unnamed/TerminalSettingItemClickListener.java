/*
 * Click handler for the terminal settings list that maps the clicked row position to one settings
 * screen and starts that screen from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;
import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;
import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;
import txt.app.hnsmartcard_family.view.activities.SpecialRemindActivity;
import txt.app.hnsmartcard_family.view.activities.TerminalSettingActivity;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;
import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class TerminalSettingItemClickListener implements AdapterView.OnItemClickListener {
    final TerminalSettingActivity activity;
    public TerminalSettingItemClickListener(TerminalSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3) {
        Intent intent = new Intent();
        // Rows map in order 0 to 5: family numbers, white numbers, location report, special
        // remind, timed location and school mode, so the list's row order must match this switch.
        switch (arg2) {
        case 0:
            intent.setClass(this.activity, FamilyNumSettingActivity.class);
            break;
        case 1:
            intent.setClass(this.activity, WhiteNumSettingActivity.class);
            break;
        case 2:
            intent.setClass(this.activity, LocationReportActivity.class);
            break;
        case 3:
            intent.setClass(this.activity, SpecialRemindActivity.class);
            break;
        case 4:
            intent.setClass(this.activity, TimerLocationActivity.class);
            break;
        case 5:
            intent.setClass(this.activity, SchoolModelActivity.class);
            break;
        }
        // Positions outside 0 to 5 leave the intent with no class set, and it is still handed to
        // startActivity.
        this.activity.startActivity(intent);        
    }
}
