/*
 * Receives a picked school on the handler's thread: the message bundle's "schname" fills the
 * school field and its "schcode" becomes the selection key later submitted as schoolcode.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;

public class SchoolHandler extends Handler {

	final RegistSecActivity activity;

	private SchoolHandler(RegistSecActivity activity) {
		this.activity = activity;
	}

	public SchoolHandler(RegistSecActivity activity, SchoolHandler handler) {
		this(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		RegistSecActivity.getSchool(activity).setText(msg.getData().getString("schname"));
		RegistSecActivity.setSelectionKey(activity, msg.getData().getString("schcode"));
		super.handleMessage(msg);

	}
}
