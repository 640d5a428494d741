/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package unnamed;

import android.view.Menu;

public interface MenuDispatcher {
    boolean onMenuOpened(int featureId, Menu menu);
}
