/*
 * Bridges a child view's request for a framework action mode to the support library's action mode.
 * setupActionModeLayout registers this delegate with the content layout, which then calls
 * startActionModeForChild. That method wraps the framework callback, starts a support action mode
 * and wraps the result back into a framework ActionMode.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarActivityDelegateBase;
import android.support.v7.internal.widget.NativeActionModeAwareLayout;
import android.view.ActionMode;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class ActionModeDelegate extends ActionBarActivityDelegateBase
        implements ActionModeChildListener {

    /**
     * Content view found by setupActionModeLayout; stays null if that view is missing.
     */
    private NativeActionModeAwareLayout contentLayout;

    ActionModeDelegate(ActionBarActivity sac) {
        super(sac);
    }

    @Override
    public ActionMode startActionModeForChild(View childView, ActionMode.Callback actionModeCallback) {
        final Context context = childView.getContext();

        final SupportActionMode sam = startSupportActionMode(new ActionModeCallbackWrapper(context, actionModeCallback));
        // A null support mode yields null, so the caller sees that no action mode started.
        return sam != null ? new ActionModeWrapper(mActivity, sam) : null;
    }

    void setupActionModeLayout() {
        // Must run after the activity's content view exists; if the lookup returns null, no
        // listener is registered and child requests are not routed here.
        contentLayout = (NativeActionModeAwareLayout) mActivity.findViewById(android.R.id.content);
        if (contentLayout != null) {
            contentLayout.setActionModeForChildListener(this);
        }
    }
}
