/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package android.support.v7.internal.view.menu;

import android.view.Menu;

public abstract class MenuBuilder implements Menu {
    public MenuBuilder getRootMenu() {
        return this;
    }
}
