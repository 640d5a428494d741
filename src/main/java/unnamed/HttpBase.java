/*
 * Shared request state for HTTP session classes. The initialized flag, retry count and response
 * body are static, so every instance of every subclass shares one copy.
 */
package unnamed;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

public abstract class HttpBase{
	protected boolean requesting = false;

	protected static boolean initialized = false;

	protected static int retryCount = 0;

	protected static String responseBody = "";

	/** get请求. */
	protected HttpGet getRequest = null;

	/** post请求. */
	protected HttpPost postRequest = null;

	protected boolean keepAlive = true;
}
