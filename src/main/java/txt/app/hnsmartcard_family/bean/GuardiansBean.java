/*
 * Carries five String fields that are filled either one at a time through setters or all at once
 * through the five-argument constructor. TimerLocationBean keeps a list of these objects, and
 * toString prints every field by name.
 */
package txt.app.hnsmartcard_family.bean;

public class GuardiansBean {

	private String deviceId;
	private String id;
	private String isReceive;
	private String isSos;
	private String mobile;

	/**
	 * Leaves every field null until a setter runs.
	 */
	public GuardiansBean() {
		super();
	}

	/**
	 * All five arguments are Strings taken by position, so passing isReceive and isSos in swapped
	 * order still compiles.
	 */
	public GuardiansBean(String deviceId, String id, String isReceive, String isSos, String mobile) {
		super();
		this.deviceId = deviceId;
		this.id = id;
		this.isReceive = isReceive;
		this.isSos = isSos;
		this.mobile = mobile;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getId() {
		return id;
	}

	public String getIsReceive() {
		return isReceive;
	}

	public String getIsSos() {
		return isSos;
	}

	public String getMobile() {
		return mobile;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsReceive(String isReceive) {
		this.isReceive = isReceive;
	}

	public void setIsSos(String isSos) {
		this.isSos = isSos;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String toString() {
		// Null fields print as the word null, so a fresh instance gives GuardiansBean
		// [deviceId=null, id=null, ...].
		return "GuardiansBean [deviceId=" + deviceId + ", id=" + id + ", isReceive=" + isReceive + ", isSos=" + isSos + ", mobile=" + mobile + "]";
	}

}
