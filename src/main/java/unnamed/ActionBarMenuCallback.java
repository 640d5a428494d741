/*
 * Forwards action-bar menu events to the delegate. Closing goes to the delegate's static
 * checkCloseActionMenu, and opening is reported to its window callback under the action-bar
 * feature id.
 */
package unnamed;

import android.support.v7.app.ActionBarActivityDelegateBase;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.Window;

public final class ActionBarMenuCallback implements MenuCallback {

	final ActionBarActivityDelegateBase delegate;

	private ActionBarMenuCallback(ActionBarActivityDelegateBase delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onCloseMenu(MenuBuilder menu, boolean closing) {
		ActionBarActivityDelegateBase.checkCloseActionMenu(delegate, menu);
	}

	@Override
	public boolean onMenuOpened(MenuBuilder menu) {
		MenuDispatcher dispatcher = delegate.getWindowCallback();
		if (dispatcher != null) {
			dispatcher.onMenuOpened(Window.FEATURE_ACTION_BAR, menu);
		}
		// Returns true even when the delegate has no window callback.
		return true;
	}
}
