/*
 * Holds what the server controller keeps between requests: the login reply, the info gathered
 * while registering, and the latest response.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服控器保存的数据：登录信息、预约信息、最近一次的应答
 */
public class ResultData {
	private HashMap<String, Object> loginInfo;
	private final HashMap<String, Object> registerInfo = new HashMap<String, Object>();
	private Map<?, ?> lastResponse;

	public void setLoginInfo(HashMap<String, Object> loginInfo) {
		this.loginInfo = loginInfo;
	}

	public Map<String, Object> getLoginInfo() {
		return loginInfo;
	}

	/** 登录应答中的学生信息（dataList的第一项），未登录时为null */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getUserInfo() {
		if (loginInfo == null) {
			return null;
		}
		// Expects the login reply to hold a "dataList" list with at least one entry; a missing key
		// or an empty list throws.
		return (Map<String, Object>) ((List<Object>) loginInfo.get("dataList")).get(0);
	}

	/** 预约流程中填写的信息 */
	public Map<String, Object> getMap() {
		return registerInfo;
	}

	public void saveRegisterInfo(HashMap<String, Object> info) {
		// Merges rather than replaces, so a later save overwrites matching keys and keeps the
		// others, and the map returned by getMap stays the same object.
		registerInfo.putAll(info);
	}

	public void saveResponse(Map<?, ?> response) {
		lastResponse = response;
	}
}
