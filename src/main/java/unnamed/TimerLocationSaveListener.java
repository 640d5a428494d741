/*
 * Save button handler for the timer popup. It fills the activity's current timer from the time and
 * date buttons, the repeat type and the guardian ids, and checks the required fields. It then
 * triggers an add in mode 0 or an update in mode 1.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.bean.TimerLocationBean;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;

public class TimerLocationSaveListener implements View.OnClickListener {
    final TimerLocationActivity activity;
    /**
     * 0 adds a new timer and 1 updates the entry at the activity's edit index; other values fill
     * the timer but trigger nothing.
     */
    private final int mode;
    public TimerLocationSaveListener(TimerLocationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
    @Override
    public void onClick(View view) {
        String time = TimerLocationActivity.getTimeButton(this.activity).getText().toString().trim();
        TimerLocationActivity.getCurrentTimer(this.activity).setIsEveryDay(new StringBuilder(String.valueOf(TimerLocationActivity.getRepeatType(this.activity))).toString());
        if(mode == 1){
            // Mode 1 relies on the edit index set by the long-click listener to pick the id of the
            // entry being updated.
            TimerLocationActivity.getCurrentTimer(this.activity).setId(((TimerLocationBean) TimerLocationActivity.getTimers(this.activity).get(TimerLocationActivity.getEditIndex(this.activity))).getId());
        }
        if(TimerLocationActivity.getRepeatType(this.activity) == 1){
            // Daily timers need no date, so the begin date is the fixed string "1" and only the
            // time is checked.
            TimerLocationActivity.getCurrentTimer(this.activity).setBeginDate("1");
            if(time !=null && !time.equals("")){
                TimerLocationActivity.getCurrentTimer(this.activity).setBeginTime(time);
                // Guardian ids are joined as first,second; either part is empty when its box is
                // unchecked.
                TimerLocationActivity.getCurrentTimer(this.activity).setGuardianId(new StringBuilder(String.valueOf(TimerLocationActivity.getFirstGuardianId(this.activity))).append(",").append(TimerLocationActivity.getSecondGuardianId(this.activity)).toString());
                
                switch (mode) {
                case 0:
                    TimerLocationActivity.triggerAddTimer(this.activity);
                    break;
                case 1:
                    TimerLocationActivity.triggerUpdateTimer(this.activity);
                    break;

                }
            }else{
                this.activity.toaster.showMessage("请选择时间");
            }
        }else if(TimerLocationActivity.getRepeatType(this.activity) == 0){
            // For per-day timers, an empty button text leaves any begin date or time already on
            // the current timer, so an edited timer keeps its old value; the check below then
            // rejects a timer missing either one.
            String date = TimerLocationActivity.getDateButton(this.activity).getText().toString().trim();
            if(date != null && !date.equals("")){
                TimerLocationActivity.getCurrentTimer(this.activity).setBeginDate(date);
            }
            if(time != null && !time.equals("")){
                TimerLocationActivity.getCurrentTimer(this.activity).setBeginTime(time);
            }
            if( ValueUtil.isNullOrEmpty(TimerLocationActivity.getCurrentTimer(this.activity).getBeginDate())|| ValueUtil.isNullOrEmpty(TimerLocationActivity.getCurrentTimer(this.activity).getBeginTime())){
                this.activity.toaster.showMessage("日期和时间不能为空");
            }else{
                TimerLocationActivity.getCurrentTimer(this.activity).setGuardianId(new StringBuilder(String.valueOf(TimerLocationActivity.getFirstGuardianId(this.activity))).append(",").append(TimerLocationActivity.getSecondGuardianId(this.activity)).toString());
                switch (mode) {
                case 0:
                    TimerLocationActivity.triggerAddTimer(this.activity);
                    break;
                case 1:
                    TimerLocationActivity.triggerUpdateTimer(this.activity);
                    break;

                }
            }
            
        }else{
            // Reached only when the repeat type is neither 0 nor 1; nothing is saved.
            this.activity.toaster.showMessage("请选择接收号码");
        }
    }
}
