/*
 * Broadcast receiver bound to one service instance; each received intent is passed to the
 * service's dispatchAction along with that instance. Only the two-argument constructor is public.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import txt.app.hnsmartcard_family.receiver.ZhxyService;

public class ServiceReceiver extends BroadcastReceiver{
	final ZhxyService service;
	
	private ServiceReceiver(ZhxyService service){
		this.service=service;
	}

	// 第二个参数未使用
	public ServiceReceiver(ZhxyService service, ServiceReceiver ignored){
		this(service);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ZhxyService.dispatchAction(service, intent);
	}
}
