package txt.app.hnsmartcard_family.bean;

/**
 * 轨迹上报时间段
 */
public class LocationReportSettingBean {

	private String id = "";
	private String beginDate = "";
	private String beginTime = "";
	private String endTime = "";
	private String isEveryDay = "";

	public LocationReportSettingBean() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getIsEveryDay() {
		return isEveryDay;
	}

	public void setIsEveryDay(String isEveryDay) {
		this.isEveryDay = isEveryDay;
	}
}
