/*
 * Holds one record of thirty-one fields, a mix of Strings and ints. Each field is declared public
 * and also has a getter and setter. Because the fields are public, code can read or write them
 * directly as well as through the accessors, and both routes touch the same storage since no
 * accessor does more than copy the value. Int fields start at 0 and String fields start at null
 * until set.
 */
package txt.app.hnsmartcard_family.bean;

public class SchoolDataBean {

	/**
	 * Field names start with a capital letter, while the JavaBeans property names taken from the
	 * accessors start lower case, so getArea gives property area. A tool that maps by field sees
	 * Area, and one that maps by accessor sees area.
	 */
	public String Area;// 县市区名称
	/**
	 * Child, Deep, ID, IsLeaf, IsLock, ParentId, Pos, SchoolLevel and SysOpen are ints, so an
	 * unset value reads as 0 and cannot be told apart from a real 0.
	 */
	public int Child;// 有子集
	public String City;// 城市名称
	public String CodeEdu;// 教育机构代码
	public String CodeGov;// 政府机构代码
	public String CreateType;// 创建方式
	public int Deep;// 深度
	public String Email;// 邮箱
	public String Fax;// 传真
	public String HomePageUrl;// 主页地址
	public int ID;// 对应的唯一表示
	public String IdTree;// ID树
	public int IsLeaf;
	public int IsLock;
	public int ParentId;// 父级ID
	public String PartyMaster;// 党委书记
	public int Pos;// 位置
	public String PostalCode;// 邮编
	public String Province;// 省份名称
	public String SchoolAddress;// 学校地址
	public String SchoolCode;// 学校标识码
	public String SchoolCreateDay;// 创建时间
	public String SchoolIntro;// 学校简介
	public int SchoolLevel;// 学段
	public String SchoolMaster;// 校长
	public String SchoolName;// 教育机构名称
	public String SchoolTitle;
	public String SchoolType;// 学校类型代码
	public String SchoolTypeName;// 学校类型名称
	public int SysOpen;// 开放
	public String Telephone;// 电话

	public String getArea() {
		return Area;
	}

	public int getChild() {
		return Child;
	}

	public String getCity() {
		return City;
	}

	public String getCodeEdu() {
		return CodeEdu;
	}

	public String getCodeGov() {
		return CodeGov;
	}

	public String getCreateType() {
		return CreateType;
	}

	public int getDeep() {
		return Deep;
	}

	public String getEmail() {
		return Email;
	}

	public String getFax() {
		return Fax;
	}

	public String getHomePageUrl() {
		return HomePageUrl;
	}

	/**
	 * For getID the property name stays ID, because JavaBeans keeps a name whose first two letters
	 * are both capitals unchanged.
	 */
	public int getID() {
		return ID;
	}

	public String getIdTree() {
		return IdTree;
	}

	public int getIsLeaf() {
		return IsLeaf;
	}

	public int getIsLock() {
		return IsLock;
	}

	public int getParentId() {
		return ParentId;
	}

	public String getPartyMaster() {
		return PartyMaster;
	}

	public int getPos() {
		return Pos;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public String getProvince() {
		return Province;
	}

	public String getSchoolAddress() {
		return SchoolAddress;
	}

	public String getSchoolCode() {
		return SchoolCode;
	}

	public String getSchoolCreateDay() {
		return SchoolCreateDay;
	}

	public String getSchoolIntro() {
		return SchoolIntro;
	}

	public int getSchoolLevel() {
		return SchoolLevel;
	}

	public String getSchoolMaster() {
		return SchoolMaster;
	}

	public String getSchoolName() {
		return SchoolName;
	}

	public String getSchoolTitle() {
		return SchoolTitle;
	}

	public String getSchoolType() {
		return SchoolType;
	}

	public String getSchoolTypeName() {
		return SchoolTypeName;
	}

	public int getSysOpen() {
		return SysOpen;
	}

	public String getTelephone() {
		return Telephone;
	}

	/**
	 * Setters assign without this because each parameter differs from its field only in case, such
	 * as area against Area. Renaming a parameter to match its field would turn the line into a
	 * self-assignment that leaves the field unchanged.
	 */
	public void setArea(String area) {
		Area = area;
	}

	public void setChild(int child) {
		Child = child;
	}

	public void setCity(String city) {
		City = city;
	}

	public void setCodeEdu(String codeEdu) {
		CodeEdu = codeEdu;
	}

	public void setCodeGov(String codeGov) {
		CodeGov = codeGov;
	}

	public void setCreateType(String createType) {
		CreateType = createType;
	}

	public void setDeep(int deep) {
		Deep = deep;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public void setHomePageUrl(String homePageUrl) {
		HomePageUrl = homePageUrl;
	}

	/**
	 * The parameter is spelled iD so that it differs from the field ID; the same case rule as in
	 * the other setters applies.
	 */
	public void setID(int iD) {
		ID = iD;
	}

	public void setIdTree(String idTree) {
		IdTree = idTree;
	}

	public void setIsLeaf(int isLeaf) {
		IsLeaf = isLeaf;
	}

	public void setIsLock(int isLock) {
		IsLock = isLock;
	}

	public void setParentId(int parentId) {
		ParentId = parentId;
	}

	public void setPartyMaster(String partyMaster) {
		PartyMaster = partyMaster;
	}

	public void setPos(int pos) {
		Pos = pos;
	}

	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public void setSchoolAddress(String schoolAddress) {
		SchoolAddress = schoolAddress;
	}

	public void setSchoolCode(String schoolCode) {
		SchoolCode = schoolCode;
	}

	public void setSchoolCreateDay(String schoolCreateDay) {
		SchoolCreateDay = schoolCreateDay;
	}

	public void setSchoolIntro(String schoolIntro) {
		SchoolIntro = schoolIntro;
	}

	public void setSchoolLevel(int schoolLevel) {
		SchoolLevel = schoolLevel;
	}

	public void setSchoolMaster(String schoolMaster) {
		SchoolMaster = schoolMaster;
	}

	public void setSchoolName(String schoolName) {
		SchoolName = schoolName;
	}

	public void setSchoolTitle(String schoolTitle) {
		SchoolTitle = schoolTitle;
	}

	public void setSchoolType(String schoolType) {
		SchoolType = schoolType;
	}

	public void setSchoolTypeName(String schoolTypeName) {
		SchoolTypeName = schoolTypeName;
	}

	public void setSysOpen(int sysOpen) {
		SysOpen = sysOpen;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

}
