/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package android.support.v7.app;

import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.KeyEvent;
import android.view.Menu;

import unnamed.MenuDispatcher;
import unnamed.SupportActionMode;

public class ActionBarActivityDelegateBase {
    public ActionBarActivity a;
    public boolean b;
    private PanelFeatureState panel;
    private boolean destroyed;

    protected ActionBarActivityDelegateBase(ActionBarActivity activity) {
        this.a = activity;
    }

    public MenuDispatcher m() {
        return a instanceof MenuDispatcher ? (MenuDispatcher) a : null;
    }

    public boolean o() {
        return destroyed;
    }

    public boolean a(KeyEvent event) {
        return a.dispatchKeyEvent(event);
    }

    public SupportActionMode a(SupportActionMode.Callback callback) {
        return null;
    }

    public static void a(ActionBarActivityDelegateBase delegate, MenuBuilder menu) {
        delegate.a.closeOptionsMenu();
    }

    public static PanelFeatureState a(ActionBarActivityDelegateBase delegate, Menu menu) {
        PanelFeatureState state = delegate.panel;
        return state != null && state.menu == menu ? state : null;
    }

    public static void a(ActionBarActivityDelegateBase delegate, int featureId, PanelFeatureState state, Menu menu) {
        delegate.a.onPanelClosed(featureId, menu);
    }

    public static void a(ActionBarActivityDelegateBase delegate, PanelFeatureState state, boolean doCallback) {
        if (doCallback && state.menu != null) {
            delegate.a.onPanelClosed(state.a, state.menu);
        }
        if (delegate.panel == state) {
            delegate.panel = null;
        }
    }

    public static void d(ActionBarActivityDelegateBase delegate, int featureId) {
        if (delegate.panel != null && delegate.panel.a == featureId) {
            a(delegate, delegate.panel, true);
        }
    }

    public static class PanelFeatureState {
        public int a;
        Menu menu;
    }
}
