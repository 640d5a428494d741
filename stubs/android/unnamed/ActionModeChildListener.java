/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public interface ActionModeChildListener {
    ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback);
}
