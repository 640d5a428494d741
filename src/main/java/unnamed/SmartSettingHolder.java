/*
 * Caches a setting row's icon view and label view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 智能设置的holder
 * 
 */
class SmartSettingHolder {
	ImageView iconView;
	TextView labelView;
}
