/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableHelper {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }
}
