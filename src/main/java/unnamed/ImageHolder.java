/*
 * Public holder caching a single ImageView for a recycled item.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 存放Item布局的类
 * 
 */
public class ImageHolder {
	public ImageView icon;

	public ImageHolder() {

	}
}
