/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package unnamed;

import android.content.Context;
import android.view.ActionMode;

public class ActionModeCallbackWrapper implements SupportActionMode.Callback {
    final Context context;
    final ActionMode.Callback callback;

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }
}
