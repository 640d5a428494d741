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
	
	private PanelMenuCallback(ActionBarActivityDelegateBase actionbaractivitydelegatebase)
	{
		delegate = actionbaractivitydelegatebase;
	}
	@Override
	public final void onCloseMenu(MenuBuilder menubuilder, boolean flag)
	{
		// When getRootMenu() returns a different builder, the closed menu is a submenu and its parent is
		// used for the lookup.
		MenuBuilder menubuilder1 = menubuilder.getRootMenu();
		boolean flag1;
		android.view.Menu menu;
		PanelFeatureState panelfeaturestate;
		if(menubuilder1 != menubuilder)
			flag1 = true;
		else
			flag1 = false;
		if(flag1)
			menu = menubuilder1;
		else
			menu = menubuilder;
		panelfeaturestate = ActionBarActivityDelegateBase.findMenuPanel(delegate, menu);
		// Nothing is done when no panel state is found for the menu.
		if(panelfeaturestate != null)
			if(flag1)
			{
				ActionBarActivityDelegateBase.callOnPanelClosed(delegate, panelfeaturestate.featureId, panelfeaturestate, menubuilder1);
				ActionBarActivityDelegateBase.closePanel(delegate, panelfeaturestate, true);
			} else
			{
				delegate.mActivity.closeOptionsMenu();
				ActionBarActivityDelegateBase.closePanel(delegate, panelfeaturestate, flag);
			}
	}
	@Override
	public final boolean onMenuOpened(MenuBuilder menubuilder)
	{
		// Only a null builder with the delegate's flag set is sent on, with the action bar feature id; the
		// result is always true.
		if(menubuilder == null && delegate.mHasActionBar)
		{
			MenuDispatcher menudispatcher = delegate.getWindowCallback();
			if(menudispatcher != null && !delegate.isDestroyed())
				menudispatcher.onMenuOpened(Window.FEATURE_ACTION_BAR, menubuilder);
		}
		return true;
	}
	/**
	 * The second argument is ignored.
	 */
	public PanelMenuCallback(ActionBarActivityDelegateBase actionbaractivitydelegatebase, DelegateFactory delegatefactory)
	{
		this(actionbaractivitydelegatebase);
	}
}
