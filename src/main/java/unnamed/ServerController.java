/*
 * Single shared client that runs HTTP requests on a thread pool and reports each result on the
 * main thread. The result goes to a public one-argument method on a target object, called by its
 * name. sendRequestWithOptions builds a RequestBean and an HttpSession, then hands them to execute
 * on a worker thread. execute parses a 200 body as JSON and turns any other status or any
 * exception into an error string. deliver then invokes the named callback. State shared across
 * requests: the session cookie taken from Set-Cookie, the ResultData, and the current activity
 * used for failure fallback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.base.BaseApplication;
import txt.app.hnsmartcard_family.bean.RequestBean;

/**
 * 服控器：发送网络请求，并在主线程上按名称回调目标对象的方法
 */
public class ServerController extends HttpSession {
	/** 设置后，所有请求都发往此地址（保留原URL的路径），如 http://127.0.0.1:8080 */
	public static final String SERVER_PROPERTY = "smartcard.server";
	/**
	 * Thirty seconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 30000;
	private static final String TAG = "ServerController";
	/**
	 * Created once on first use; the context passed to getInstance is not used.
	 */
	private static ServerController instance;

	/**
	 * Posts callbacks to the main looper so that callbacks can touch views.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Each request takes an idle or new thread, so requests run in parallel and their callbacks
	 * come back in no fixed order.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final ResultData resultData = new ResultData();
	/**
	 * Fallback for reporting failures when the target is not a BaseActivity.
	 */
	private BaseActivity currentActivity;
	/**
	 * Volatile because keepCookie writes it on worker threads while senders read it on their own
	 * thread.
	 */
	private volatile String cookie;

	private ServerController() {
	}

	/**
	 * Synchronized so that two first calls at once cannot create two instances.
	 */
	public static synchronized ServerController getInstance(Context context) {
		if (instance == null) {
			instance = new ServerController();
		}
		return instance;
	}

	public void setCurrentActivity(BaseActivity activity) {
		currentActivity = activity;
	}

	public ResultData getResultData() {
		return resultData;
	}

	/** 清除会话Cookie */
	public void deleteCookie() {
		cookie = null;
		BaseApplication.getCookieUtils().clear();
	}

	public void sendRequest(String url, String method,
			List<? extends NameValuePair> params, Object target,
			String successCallBack) {
		// Uses "httpFailed" as the error callback and keeps the connection alive.
		sendRequestWithOptions(url, method, params, target, successCallBack,
				"httpFailed", true);
	}

	public void sendRequestWithOptions(String url, String method,
			List<? extends NameValuePair> params, Object target,
			String successCallBack, String errorCallBack, boolean keepAlive) {
		final RequestBean bean = new RequestBean();
		bean.setUrl(url);
		// The parameters are copied, so later changes by the caller do not reach the queued
		// request; null becomes an empty list.
		bean.setParams(params == null ? new ArrayList<NameValuePair>()
				: new ArrayList<NameValuePair>(params));
		bean.setTarget(target);
		bean.setSuccessCallBack(successCallBack);
		bean.setErrorCallback(errorCallBack);
		// Takes the cookie as it is at send time; a reply still in flight may change it
		// afterwards.
		bean.setCookie(cookie);
		final HttpSession session = new HttpSession();
		session.keepAlive = keepAlive;
		session.requesting = true;
		// The method is matched against "get" without case; anything else, null included, becomes
		// a POST.
		if ("get".equalsIgnoreCase(method)) {
			// The query is appended with "&" if the URL already has "?", else with "?", and
			// nothing is appended when there are no parameters; for example "list.do?x=1" with
			// page=2 becomes "list.do?x=1&page=2".
			String query = URLEncodedUtils.format(bean.getParams(), "UTF-8");
			session.getRequest = new HttpGet(serverUrl(url)
					+ (query.length() == 0 ? "" : (url.contains("?") ? "&" : "?") + query));
		} else {
			// The POST body is attached later in execute.
			session.postRequest = new HttpPost(serverUrl(url));
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				execute(session, bean);
			}
		});
	}

	/** 按设置替换主机，保留路径和查询串 */
	public static String serverUrl(String url) {
		// Read on every call, so setting or clearing the property affects the next request.
		String server = System.getProperty(SERVER_PROPERTY);
		if (ValueUtil.isNullOrEmpty(server)) {
			return url;
		}
		// A malformed URL throws IllegalArgumentException here, on the sender's thread, before
		// anything is queued.
		URI uri = URI.create(url);
		String query = uri.getRawQuery();
		// Trailing slashes on the server are trimmed so the path is not doubled: a server "S/"
		// with path /p/q.do and query a=1 gives "S/p/q.do?a=1".
		return server.replaceAll("/+$", "") + uri.getRawPath()
				+ (query == null ? "" : "?" + query);
	}

	private void execute(HttpSession session, RequestBean bean) {
		// A new client per request, shut down in the finally block.
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
		HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
		try {
			HttpUriRequest request;
			if (session.postRequest != null) {
				// The form body is UTF-8 URL-encoded from the copied parameters.
				session.postRequest.setEntity(new UrlEncodedFormEntity(
						bean.getParams(), "UTF-8"));
				request = session.postRequest;
			} else {
				request = session.getRequest;
			}
			for (Map.Entry<String, String> header : bean.getHeaders().entrySet()) {
				request.setHeader(header.getKey(), header.getValue());
			}
			// Without keep-alive, each request asks the server to close the connection.
			if (!session.keepAlive) {
				request.setHeader("Connection", "close");
			}
			HttpResponse response = client.execute(request);
			// The body and cookie are read before the status check, so error replies can still
			// update the cookie.
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			keepCookie(response);
			// Any status other than 200, including other 2xx codes, goes to the error callback as
			// "HTTP " plus the code.
			if (response.getStatusLine().getStatusCode() != 200) {
				deliver(bean, bean.getErrorCallback(), "HTTP "
						+ response.getStatusLine().getStatusCode(), false);
				return;
			}
			deliver(bean, bean.getSuccessCallBack(), JsonUtil.parseJson(body), true);
		} catch (Exception e) {
			Logger.warnWithException(TAG, "request failed: " + bean.getUrl(), e);
			deliver(bean, bean.getErrorCallback(), e.toString(), false);
		} finally {
			// Runs on every path, so the session is marked idle and the client released even after
			// an exception.
			session.requesting = false;
			client.getConnectionManager().shutdown();
		}
	}

	private void keepCookie(HttpResponse response) {
		Header[] headers = response.getHeaders("Set-Cookie");
		// A reply without Set-Cookie leaves the old cookie; one with it replaces the whole value.
		if (headers.length == 0) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		for (Header header : headers) {
			if (builder.length() > 0) {
				builder.append("; ");
			}
			// Only the name=value part before the first ";" is kept, and several cookies are
			// joined with "; ": "A=1; Path=/" and "B=2; HttpOnly" give "A=1; B=2".
			builder.append(header.getValue().split(";")[0]);
		}
		cookie = builder.toString();
	}

	private void deliver(final RequestBean bean, final String callBack,
			final Object data, final boolean success) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The target must not be null: getClass would throw NullPointerException, which no
				// catch below handles.
				Object target = bean.getTarget();
				BaseActivity activity = target instanceof BaseActivity ? (BaseActivity) target
						: currentActivity;
				try {
					// Only public methods, declared or inherited, taking exactly one Object
					// parameter are found; a method with a narrower parameter type is not.
					Method method = target.getClass().getMethod(callBack, Object.class);
					method.invoke(target, data);
				} catch (NoSuchMethodException e) {
					// A missing callback on failure falls back to the activity's httpFailed; a
					// missing success callback, or a failure with no activity, is only logged.
					if (!success && activity != null) {
						activity.httpFailed(data);
					} else {
						Logger.warnWithException(TAG, "no callback " + callBack, e);
					}
				} catch (InvocationTargetException e) {
					// A callback that throws is logged with its cause, and loading is turned off
					// so the indicator does not stay on.
					Logger.warnWithException(TAG, "callback " + callBack + " failed",
							e.getCause());
					if (activity != null) {
						activity.toggleLoading(false);
					}
				} catch (IllegalAccessException e) {
					Logger.warnWithException(TAG, "callback " + callBack, e);
				}
			}
		});
	}
}
