/*
 * Holds one record of fourteen String fields with plain getters and setters: id and deviceId, msg
 * and smsto, status and type codes, intime, addr and two latitude/longitude pairs. Nothing is
 * parsed or validated, so numbers, coordinates and times stay as the text they were set to, and
 * every field is null until set.
 */
package txt.app.hnsmartcard_family.bean;

public class SMSBean {

	private String addr;
	/**
	 * Coordinates come as two separate pairs, baidu and gps, each stored as text. Nothing here
	 * converts between the pairs or checks that a pair is complete, so one half can be null while
	 * the other is set.
	 */
	private String baiduLat;
	private String baiduLng;
	private String deviceId;
	private String gpsLat;
	private String gpsLng;
	private String gpsType;
	private String id;
	/**
	 * Kept as a plain String, so sorting by time or doing date arithmetic needs the caller to
	 * parse it first.
	 */
	private String intime;
	private String msg;
	private String sendStatus;
	private String sendType;
	private String smsType;
	private String smsto;

	public String getAddr() {
		return addr;
	}

	public String getBaiduLat() {
		return baiduLat;
	}

	public String getBaiduLng() {
		return baiduLng;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getGpsLat() {
		return gpsLat;
	}

	public String getGpsLng() {
		return gpsLng;
	}

	public String getGpsType() {
		return gpsType;
	}

	public String getId() {
		return id;
	}

	public String getIntime() {
		return intime;
	}

	public String getMsg() {
		return msg;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public String getSendType() {
		return sendType;
	}

	public String getSmsType() {
		return smsType;
	}

	public String getSmsto() {
		return smsto;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setBaiduLat(String baiduLat) {
		this.baiduLat = baiduLat;
	}

	public void setBaiduLng(String baiduLng) {
		this.baiduLng = baiduLng;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setGpsLat(String gpsLat) {
		this.gpsLat = gpsLat;
	}

	public void setGpsLng(String gpsLng) {
		this.gpsLng = gpsLng;
	}

	public void setGpsType(String gpsType) {
		this.gpsType = gpsType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntime(String intime) {
		this.intime = intime;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public void setSmsType(String smsType) {
		this.smsType = smsType;
	}

	public void setSmsto(String smsto) {
		this.smsto = smsto;
	}
}
