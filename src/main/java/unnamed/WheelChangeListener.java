/*
 * Told when a wheel's current item changes, with the old and new values.
 */
package unnamed;

import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

/**
 * 滚轮当前项改变监听
 */
public interface WheelChangeListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
