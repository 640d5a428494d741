/*
 * Frame layout that forwards key events to its action bar delegate and closes the options panel
 * when a press starts outside the layout's bounds.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.ActionBarActivityDelegateBase;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

public class TouchInterceptLayout extends FrameLayout {
    final ActionBarActivityDelegateBase delegate;

    public TouchInterceptLayout(ActionBarActivityDelegateBase delegate, Context context) {
        super(context);
        this.delegate = delegate;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return this.delegate.dispatchKeyEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The bounds allow 5 pixels of slack: on a view 100 pixels wide, x 106 is outside and
            // x 104 is inside.
            if (isOutsideBounds((int) ev.getX(), (int) ev.getY())) {
                ActionBarActivityDelegateBase.closePanel(this.delegate, Window.FEATURE_OPTIONS_PANEL);
                // Returning true intercepts the gesture, so child views never see this press.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOutsideBounds(int x, int y) {
        return x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5;
    }

    public void setBackgroundResource(int resId) {
        // Loads the drawable through DrawableHelper rather than through the view's own resource
        // lookup.
        setBackgroundDrawable(DrawableHelper.getDrawable(getContext(), resId));
    }
}
