/*
 * Caches a row's icon ImageView and title TextView for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder布局设置
 * 
 */
class IconTitleHolder {
	ImageView iconView;
	TextView titleView;
}
