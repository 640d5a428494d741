/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ActionModeChildListener;

public class NativeActionModeAwareLayout extends FrameLayout {
    private ActionModeChildListener listener;

    public NativeActionModeAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionModeForChildListener(ActionModeChildListener listener) {
        this.listener = listener;
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        if (listener != null) {
            return listener.startActionModeForChild(originalView, callback);
        }
        return super.startActionModeForChild(originalView, callback);
    }
}
