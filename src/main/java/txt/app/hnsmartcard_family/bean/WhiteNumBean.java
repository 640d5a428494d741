package txt.app.hnsmartcard_family.bean;

/**
 * 白名单号码
 */
public class WhiteNumBean {

	private int id;
	private String name;
	private String mobile;

	public WhiteNumBean() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
