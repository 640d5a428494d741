/*
 * Holds one mutable pair, an int day that defaults to 0 and a String check that defaults to null.
 */
package txt.app.hnsmartcard_family.bean;

public class AttenceBean {
	private int day;
	private String check;

	public String getCheck() {
		return check;
	}

	public int getDay() {
		return day;
	}

	public void setCheck(String check) {
		this.check = check;
	}

	public void setDay(int day) {
		this.day = day;
	}

}
