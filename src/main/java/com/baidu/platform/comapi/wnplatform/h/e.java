/*
 * Routes engine messages to registered listeners and observers. ready() registers one Handler for
 * eight message codes and attaches two callback objects to b_2's services, chosen by a static mode
 * value. release() undoes the registration and drops both lists. For most codes the Handler pulls
 * data from b_2's y() and passes it to each non-null listener in a. Code 4098 goes instead to the
 * observers in b_3, selected by its arg1 kind.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.platform.comapi.map.MessageCenter;
import com.baidu.platform.comapi.walknavi.a_2;
import com.baidu.platform.comapi.walknavi.b_2;

import java.util.LinkedList;
import java.util.List;

public class e extends a_2 {
	/**
	 * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
	 * creates this object, and all callbacks happen there.
	 */
	private Handler c = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each list is iterated directly, so a listener that adds or removes entries during a
			// callback causes a ConcurrentModificationException.
			switch (msg.what) {
			case 4098: {
				a(msg);
				break;
			}
			case 4100: {

				if (a != null) {
					Bundle bundle = new Bundle();

					b_2.a().y().a(bundle);
					for (a listener : a) {
						if (listener != null) {
							listener.b(bundle);
						}
					}
				}
				break;
			}
			case 4101: {
				if (a != null) {
					Bundle b = new Bundle();
					// The constant 2 and the message's arg1 and arg2 are packed into b before it
					// is sent.
					com.baidu.platform.comapi.walknavi.f.a.a.a(b, 2, msg.arg1,
							msg.arg2);
					for (a listener : a) {
						if (listener != null) {
							listener.c(b);
						}
					}
				}
				break;
			}
			case 4102:

				if (a != null) {
					for (a listener : a) {
						if (listener != null) {
							listener.f(null);
						}
					}
				}
				break;
			case 4105: {
				if (a != null) {

					byte[] info = b_2.a().y().k();
					for (a listener : a) {
						if (listener != null) {
							listener.a(info);
						}
					}
				}
				break;
			}
			case 4106: {
				if (a != null) {

					Bundle bundle = b_2.a().y().n();
					for (a listener : a) {
						if (listener != null) {
							listener.e(bundle);
						}
					}
				}
				break;
			}
			case 4107:

				if (a != null) {
					Bundle overlayMsg = new Bundle();
					b_2.a().a(overlayMsg);
					for (a listener : a) {
						if (listener != null) {
							listener.a(overlayMsg);
						}
					}
				}
				break;
			case 4108:

				if (a != null) {

					Bundle bundleAr = new Bundle();
					b_2.a().y().c(bundleAr);
					for (a listener : a) {
						if (listener != null) {
							listener.d(bundleAr);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Forwards fields a to f of each message to y() in field order. ready() attaches it to J().
	 */
	private com.baidu.platform.comapi.wnplatform.j.b d = new com.baidu.platform.comapi.wnplatform.j.b() {
		@Override
		public void a(com.baidu.platform.comapi.wnplatform.d.a.b msg) {

			b_2.a().y().a(msg.a, msg.b, msg.c, msg.d, msg.e,
					msg.f);
		}

	};
	/**
	 * Passes field b before a, then c, d, e, g narrowed to float, and h into y(). ready() attaches
	 * it to K() or N() depending on the mode.
	 */
	private com.baidu.platform.comapi.wnplatform.b.b e = new com.baidu.platform.comapi.wnplatform.b.b() {
		@Override
		public void a(com.baidu.platform.comapi.wnplatform.d.a.a msg) {
			b_2.a().y().a(msg.b, msg.a, msg.c,
					msg.d, msg.e, (float) msg.g, msg.h);

		}

	};
	/**
	 * Both lists are null until the first add, and release() sets them back to null.
	 */
	List<a> a;
	private List<b> b_3;

	private Bundle a(int subjId) {
		return b_2.a().y().a(subjId);
	}

	// Forwards a data-init status message (kind in arg1) to the observers
	private void a(Message msg) {
		Bundle info = null;
		if (b_3 != null) {
			switch (msg.arg1) {
			case 2:
				if (b_3 != null) {
					for (b observer : b_3) {
						if (observer != null) {
							observer.b(msg);
						}
					}
				}
				break;
			case 3:
				if (b_3 != null) {
					for (b observer : b_3) {
						if (observer != null) {
							observer.c(msg);
						}
					}
				}
				break;
			// Kind 4 first fetches the bundle for subject 1 and passes it to M() before the
			// observers are told.
			case 4:
				info = a(1);
				b_2.a().M().a(info, 1);
				if (b_3 != null) {
					for (b observer : b_3) {
						if (observer != null) {
							observer.d(msg);
						}
					}
				}
				break;
			case 5:
				if (b_3 != null) {
					for (b observer : b_3) {
						if (observer != null) {
							observer.e(msg);
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Duplicates and null are accepted. Null entries are skipped during dispatch, and a duplicate
	 * is notified once per copy.
	 */
	public void a(a listener) {
		if (a == null) {
			a = new LinkedList<a>();

		}
		a.add(listener);
	}

	public void a(b observer) {
		if (b_3 == null) {
			b_3 = new LinkedList<b>();
		}

		b_3.add(observer);
	}

	/**
	 * Removes only the first matching entry, and does nothing before the first add or after
	 * release().
	 */
	public void b(a listener) {
		if (a != null && listener != null) {
			a.remove(listener);
		}
	}

	public void b(b observer) {
		if (b_3 != null && observer != null) {
			b_3.remove(observer);
		}
	}

	@Override
	public boolean ready() {
		MessageCenter.registMessage(4098, c);
		MessageCenter.registMessage(4100, c);
		MessageCenter.registMessage(4101, c);
		MessageCenter.registMessage(4102, c);
		MessageCenter.registMessage(4105, c);
		MessageCenter.registMessage(4106, c);
		MessageCenter.registMessage(4107, c);
		MessageCenter.registMessage(4108, c);

		// Modes 1 and 3 attach e to different sources, and mode 2 attaches nothing. Any other mode
		// also skips y().c, though d is still attached to J() below.
		switch (com.baidu.platform.comapi.walknavi.f.a.b.a) {
		case 1:
			b_2.a().K().a(e);
			b_2.a().y().c(1);
			break;
		case 2:
			b_2.a().y().c(2);
			break;
		case 3:
			b_2.a().N().a(e);
			b_2.a().y().c(3);
			break;
		default:
			break;
		}

		b_2.a().J().a(d);
		return true;
	}

	@Override
	public void release() {
		a = null;
		b_3 = null;
		MessageCenter.unregistMessage(4098, c);
		MessageCenter.unregistMessage(4100, c);
		MessageCenter.unregistMessage(4101, c);
		MessageCenter.unregistMessage(4102, c);
		MessageCenter.unregistMessage(4105, c);
		MessageCenter.unregistMessage(4106, c);
		MessageCenter.unregistMessage(4107, c);
		MessageCenter.unregistMessage(4108, c);
		// The Handler is cleared only after all eight unregister calls, which still need the same
		// reference.
		c = null;
	}
}
