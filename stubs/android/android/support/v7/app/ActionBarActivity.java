/* Stand-in for appcompat-v7 internals that the renamed appcompat files in package unnamed use. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {
}
