/*
 * Swipe state listener for the white number list whose start and end callbacks are empty, so
 * swiping triggers no extra work here.
 */
package unnamed;

import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;

public class WhiteNumSettingStateListener implements SwipeStateListener {
    final WhiteNumSettingActivity activity;

    public WhiteNumSettingStateListener(WhiteNumSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {

    }

    @Override
    public void onSwipeEnd(int position) {
    }

}
