/*
 * Bundles what one HTTP request needs: a URL, NameValuePair parameters, an optional cookie, the
 * success and error callbacks named as strings, and a target object. getHeaders turns the cookie
 * into request headers, and errorCallback falls back to httpFailed unless setErrorCallback
 * replaces it.
 */
package txt.app.hnsmartcard_family.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

import unnamed.Logger;
import unnamed.ValueUtil;

/**
 * 网络请求相关Bean
 */

public class RequestBean {

	// 请求地址
	private String url;
	// 请求参数
	private List<NameValuePair> params;
	// 网络访问出错回调方法
	private String errorCallback = "httpFailed";
	// 网络访问成功回调方法
	private String successCallBack;
	// 网络访问成功回调方法中使用到的目的对象
	private Object target;

	// 请求头
	private Map<String, String> headers;
	/**
	 * Stays null until setCookie runs; getHeaders sends it only when ValueUtil.isEmptyObject
	 * reports it non-empty.
	 */
	private String cookie;

	public String getCookie() {
		return cookie;
	}

	public String getErrorCallback() {
		return errorCallback;
	}

	public Map<String, String> getHeaders() {
		// A new map is built and stored on every call, so the result reflects the cookie at call
		// time: User-Agent is always Android|1.0, and a cookie entry is added only for a non-empty
		// cookie.
		headers = new HashMap<String, String>();
		headers.put("User-Agent", "Android|1.0");

		if (!ValueUtil.isEmptyObject(cookie)) {
			// The log line records that a cookie is sent without printing its value.
			Logger.info("Cookie", "Cookie: [hidden]");
			headers.put("cookie", getCookie());
		}
		return headers;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public String getSuccessCallBack() {
		return successCallBack;
	}

	public Object getTarget() {
		return target;
	}

	public String getUrl() {
		return url;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setErrorCallback(String errorCallback) {
		this.errorCallback = errorCallback;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public void setSuccessCallBack(String successCallBack) {
		this.successCallBack = successCallBack;
	}

	public void setTarget(Object target) {
		this.target = target;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
