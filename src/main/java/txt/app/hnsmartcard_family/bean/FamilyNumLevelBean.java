/*
 * Pairs a levle string with a mobile string; both start null and the setters store values exactly
 * as given.
 */
package txt.app.hnsmartcard_family.bean;

public class FamilyNumLevelBean {

	private String levle;
	private String mobile;

	public String getLevle() {
		return levle;
	}

	public String getMobile() {
		return mobile;
	}

	public void setLevle(String levle) {
		this.levle = levle;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
