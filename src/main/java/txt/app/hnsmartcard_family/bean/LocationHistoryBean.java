package txt.app.hnsmartcard_family.bean;

/**
 * 历史轨迹点
 */
public class LocationHistoryBean {

	private String endTime;
	private String flag;
	private String time;
	private String type;
	private String x;
	private String y;
	private String addr;

	public LocationHistoryBean() {
	}


	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}


	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}


	public void setType(String type) {
		this.type = type;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}
}
