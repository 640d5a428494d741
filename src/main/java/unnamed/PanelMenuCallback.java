package unnamed;

import android.support.v7.app.ActionBarActivityDelegateBase;
import android.support.v7.app.ActionBarActivityDelegateBase.PanelFeatureState;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.Window;

/**
 * Menu callback that passes close and submenu events to the delegate.
 */
public final class PanelMenuCallback
	implements MenuCallback
{
	final ActionBarActivityDelegateBase delegate;
	
	/**
	 * Only the two-argument public constructor reaches this one.
	 */
	private PanelMenuCallback(ActionBarActivityDelegateBase delegate)
	{
		this.delegate = delegate;
	}
	@Override
	public final void onCloseMenu(MenuBuilder closedMenu, boolean allMenusAreClosing)
	{
		// When getRootMenu() returns a different builder, the closed menu is a submenu and its parent
		// is used for the lookup.
		MenuBuilder rootMenu = closedMenu.getRootMenu();
		boolean isSubMenu;
		android.view.Menu menu;
		PanelFeatureState panel;
		if(rootMenu != closedMenu)
			isSubMenu = true;
		else
			isSubMenu = false;
		if(isSubMenu)
			menu = rootMenu;
		else
			menu = closedMenu;
		// The lookup uses the root menu, so a submenu finds the panel that owns its whole menu
		// tree.
		panel = ActionBarActivityDelegateBase.findMenuPanel(delegate, menu);
		// Nothing is done when no panel state is found for the menu.
		if(panel != null)
			if(isSubMenu)
			{
				// A submenu close reports the root menu to the closed callback, then closes the
				// panel, always passing true.
				ActionBarActivityDelegateBase.callOnPanelClosed(delegate, panel.featureId, panel, rootMenu);
				ActionBarActivityDelegateBase.closePanel(delegate, panel, true);
			} else
			{
				// For a top-level menu the activity's options menu is closed first, and the panel
				// close passes allMenusAreClosing on.
				delegate.mActivity.closeOptionsMenu();
				ActionBarActivityDelegateBase.closePanel(delegate, panel, allMenusAreClosing);
			}
	}
	@Override
	public final boolean onMenuOpened(MenuBuilder subMenu)
	{
		// Only a null builder with the delegate's action bar flag set is sent on, with the action bar
		// feature id; the result is always true.
		if(subMenu == null && delegate.mHasActionBar)
		{
			MenuDispatcher dispatcher = delegate.getWindowCallback();
			// The window callback may be null, and it is not called once the delegate is
			// destroyed.
			if(dispatcher != null && !delegate.isDestroyed())
				dispatcher.onMenuOpened(Window.FEATURE_ACTION_BAR, subMenu);
		}
		return true;
	}
	/**
	 * The second argument is ignored.
	 */
	public PanelMenuCallback(ActionBarActivityDelegateBase delegate, DelegateFactory unused)
	{
		this(delegate);
	}
}
