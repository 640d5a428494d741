/*
 * Holds one entry made of beginDate, beginTime, isEveryDay and guardianId as text, an id, and a
 * list of GuardiansBean objects. The constructor, setter and getter all pass the list reference
 * itself, so a change made through any holder is seen by every other holder.
 */
package txt.app.hnsmartcard_family.bean;

import java.util.ArrayList;

public class TimerLocationBean {

	/**
	 * Text fields default to the empty string rather than null, except id, which stays null until
	 * set.
	 */
	private String beginDate = "";
	private String beginTime = "";
	private String id;
	private String isEveryDay = "";
	/**
	 * The no-argument constructor leaves this list empty but non-null, while the full constructor
	 * and setGuardList store whatever reference is passed, null included.
	 */
	private ArrayList<GuardiansBean> guardList = new ArrayList<GuardiansBean>();
	private String guardianId = "";

	public TimerLocationBean() {
	}

	public TimerLocationBean(String beginDate, String beginTime, String id, String isEveryDay, ArrayList<GuardiansBean> guardList, String guardianId) {
		super();
		this.beginDate = beginDate;
		this.beginTime = beginTime;
		this.id = id;
		this.isEveryDay = isEveryDay;
		this.guardList = guardList;
		this.guardianId = guardianId;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public ArrayList<GuardiansBean> getGuardList() {
		return guardList;
	}

	public String getGuardianId() {
		return guardianId;
	}

	public String getId() {
		return id;
	}

	public String getIsEveryDay() {
		return isEveryDay;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setGuardList(ArrayList<GuardiansBean> guardList) {
		this.guardList = guardList;
	}

	public void setGuardianId(String guardianId) {
		this.guardianId = guardianId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsEveryDay(String isEveryDay) {
		this.isEveryDay = isEveryDay;
	}

	@Override
	public String toString() {
		// ArrayList prints its items through GuardiansBean.toString, so one guardian shows as
		// guardList=[GuardiansBean [deviceId=..., ...]].
		return "TimerLocationBean [beginDate=" + beginDate + ", beginTime=" + beginTime + ", id=" + id + ", isEveryDay=" + isEveryDay + ", guardList=" + guardList
				+ ", guardianId=" + guardianId + "]";
	}
}
