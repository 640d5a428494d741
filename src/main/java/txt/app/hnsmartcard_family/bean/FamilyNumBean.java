/*
 * Holds one record of six String fields, each read and written through a plain getter and setter.
 * Nothing is parsed or checked, so flag-like fields such as isLegal, isReceive and isSos keep
 * whatever text the caller sets, and every field stays null until its setter runs.
 */
package txt.app.hnsmartcard_family.bean;

public class FamilyNumBean {

	private String id;
	private String isLegal;
	private String isReceive;
	private String isSos;
	private String level;
	private String mobile;

	public String getId() {
		return id;
	}

	public String getIsLegal() {
		return isLegal;
	}

	public String getIsReceive() {
		return isReceive;
	}

	public String getIsSos() {
		return isSos;
	}

	public String getLevel() {
		return level;
	}

	public String getMobile() {
		return mobile;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsLegal(String isLegal) {
		this.isLegal = isLegal;
	}

	public void setIsReceive(String isReceive) {
		this.isReceive = isReceive;
	}

	public void setIsSos(String isSos) {
		this.isSos = isSos;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
