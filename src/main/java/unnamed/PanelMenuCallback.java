package unnamed;

import android.support.v7.app.ActionBarActivityDelegateBase;
import android.support.v7.app.ActionBarActivityDelegateBase.PanelFeatureState;
import android.support.v7.internal.view.menu.MenuBuilder;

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
		// When p() returns a different builder, the closed menu is a submenu and its parent is
		// used for the lookup.
		MenuBuilder menubuilder1 = menubuilder.p();
		boolean flag1;
		android.view.Menu menu;
		PanelFeatureState panelfeaturestate;
		if(menubuilder1 != menubuilder)
			flag1 = true;
		else
			flag1 = false;
		if(flag1)
			menu = (android.view.Menu)menubuilder1;
		else
			menu = (android.view.Menu)menubuilder;
		panelfeaturestate = ActionBarActivityDelegateBase.a(delegate, menu);
		// Nothing is done when no panel state is found for the menu.
		if(panelfeaturestate != null)
			if(flag1)
			{
				ActionBarActivityDelegateBase.a(delegate, panelfeaturestate.a, panelfeaturestate, menubuilder1);
				ActionBarActivityDelegateBase.a(delegate, panelfeaturestate, true);
			} else
			{
				delegate.a.closeOptionsMenu();
				ActionBarActivityDelegateBase.a(delegate, panelfeaturestate, flag);
			}
	}
	@Override
	public final boolean onMenuOpened(MenuBuilder menubuilder)
	{
		// Only a null builder with the delegate's flag set is sent on, with feature id 8; the
		// result is always true.
		if(menubuilder == null && delegate.b)
		{
			MenuDispatcher menudispatcher = delegate.m();
			if(menudispatcher != null && !delegate.o())
				menudispatcher.onMenuOpened(8, menubuilder);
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
