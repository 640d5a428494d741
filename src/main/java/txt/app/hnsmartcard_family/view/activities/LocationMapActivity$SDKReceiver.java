package txt.app.hnsmartcard_family.view.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

/** 构造广播监听类，监听 SDK key 验证以及网络异常广播 */
public class LocationMapActivity$SDKReceiver extends BroadcastReceiver {
	LocationMapActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		String s = intent.getAction();
		if (s
				.equals("permission check error")) {
			Logger.error(LocationMapActivity.logTag,
					"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
		} else if (s
				.equals("network error")) {
			activity.toaster.showMessage("网络出错");
		}
	}
}
