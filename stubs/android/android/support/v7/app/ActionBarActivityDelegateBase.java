/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package android.support.v7.app;

import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.KeyEvent;
import android.view.Menu;

import unnamed.MenuDispatcher;
import unnamed.SupportActionMode;

public class ActionBarActivityDelegateBase {
    public ActionBarActivity mActivity;
    public boolean mHasActionBar;
    private PanelFeatureState panel;
    private boolean destroyed;

    protected ActionBarActivityDelegateBase(ActionBarActivity activity) {
        this.mActivity = activity;
    }

    public MenuDispatcher getWindowCallback() {
        return mActivity instanceof MenuDispatcher ? (MenuDispatcher) mActivity : null;
    }

    /**
     * Always false here, since nothing sets the flag. Appcompat's delegate turns true once the
     * activity is destroyed.
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return mActivity.dispatchKeyEvent(event);
    }

    /**
     * Always returns null without starting an action mode, unlike appcompat's delegate, which
     * starts one for the callback.
     */
    public SupportActionMode startSupportActionMode(SupportActionMode.Callback callback) {
        return null;
    }

    public static void checkCloseActionMenu(ActionBarActivityDelegateBase delegate, MenuBuilder menu) {
        delegate.mActivity.closeOptionsMenu();
    }

    public static PanelFeatureState findMenuPanel(ActionBarActivityDelegateBase delegate, Menu menu) {
        PanelFeatureState state = delegate.panel;
        return state != null && state.menu == menu ? state : null;
    }

    public static void callOnPanelClosed(ActionBarActivityDelegateBase delegate, int featureId, PanelFeatureState state, Menu menu) {
        delegate.mActivity.onPanelClosed(featureId, menu);
    }

    public static void closePanel(ActionBarActivityDelegateBase delegate, PanelFeatureState state, boolean doCallback) {
        if (doCallback && state.menu != null) {
            delegate.mActivity.onPanelClosed(state.featureId, state.menu);
        }
        if (delegate.panel == state) {
            delegate.panel = null;
        }
    }

    public static void closePanel(ActionBarActivityDelegateBase delegate, int featureId) {
        if (delegate.panel != null && delegate.panel.featureId == featureId) {
            closePanel(delegate, delegate.panel, true);
        }
    }

    public static class PanelFeatureState {
        public int featureId;
        Menu menu;
    }
}
