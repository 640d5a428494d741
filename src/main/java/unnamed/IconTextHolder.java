/*
 * Holds one icon view and one text view for a recycled row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * IconText的adapter布局设置
 * 
 */
class IconTextHolder {
	ImageView iconView;
	TextView textView;
}
