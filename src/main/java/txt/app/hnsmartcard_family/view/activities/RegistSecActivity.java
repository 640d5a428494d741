/*
 * Second registration step, which collects nickname, student and parent names, parent ID, address,
 * sex, province, city and school. Most of its behaviour lives in separate listener, handler,
 * runnable and task classes that receive this activity. Those classes read and write its private
 * state through the many static getters and setters, so fields such as studentNameValue and
 * provinceValue are shared state filled in from outside. Choices from string-array resources are
 * shown in drop-down popups through showPopup. SchoolLoadTask is started in onCreate, and the
 * database handle and school lists are set only through setDb, setSchoolList and related setters,
 * none of which this class calls itself.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.SchoolDataBean;
import txt.app.hnsmartcard_family.widget.XListViewSimple;

import unnamed.RegistSecNextClickListener;
import unnamed.RegistSecProvinceClickListener;
import unnamed.RegistSecSubmitClickListener;
import unnamed.ScreenUtil;
import unnamed.SchoolHandler;
import unnamed.ChooseItemClickListener;
import unnamed.SchoolLoadTask;
import unnamed.SchoolPickClickListener;
import unnamed.ScrollToChildRunnable;
import unnamed.SexCheckedChangeListener;

public class RegistSecActivity extends BaseActivity {

    private RadioGroup sex;
    private EditText pro;
    private EditText city;
    private EditText nickname;
    private EditText studentName;
    private EditText parentName;
    private EditText parentId;
    private EditText location;
    private TextView school;
    private HorizontalScrollView titleScrollView;
    private LinearLayout titleLayout;
    private TextView regist;
    private Button nex;
    private Button sppor;
    private Button spcity;
    private LinearLayout chooseLinearLayout;
    /**
     * Starts at -1, meaning no item has been picked yet, and changes only through
     * setSelectedIndex.
     */
    private int selectedIndex = -1;
    private SQLiteDatabase db;
    /**
     * Starts empty rather than null, so callers of getSelectionKey get a string even before any
     * selection.
     */
    private String selectionKey = "";
    private List<SchoolDataBean> schoolList;
    /**
     * popupItems, schoolNames and schoolItems are set and read only through the static accessors,
     * never directly by this class's own methods.
     */
    private List<Map<String, Object>> popupItems;
    private List<String> schoolNames;
    private int cityIndex;
    private String studentNameValue;
    private String parentNameValue;
    private String schoolValue;
    private String provinceValue;
    private String cityValue;
    private String parentIdValue;
    private List<Map<String, Object>> schoolItems;
    private String nicknameValue;
    private String locationValue;
    /**
     * This resource ID of the province string array is handed out by getProvinceInt.
     * loadChooseItems can turn any such array ID into popup rows.
     */
    private int provinceInt = R.array.province;
    /**
     * Holds city string-array resource IDs, 34 entries with valid positions 0 to 33. The array and
     * the separate cityIndex are exposed through getCityInt and getCityIndex.
     */
    private int[] cityInt = { R.array.beijing, R.array.guangdong,
            R.array.shandong, R.array.jiangsu, R.array.henan,
            R.array.shanghai, R.array.hebei, R.array.zhejiang,
            R.array.shanxis, R.array.hunan, R.array.chongqing,
            R.array.fujian, R.array.tianjin, R.array.yunnan,
            R.array.sichuan, R.array.guangxi, R.array.anhui,
            R.array.hainan, R.array.jiangxi, R.array.hubei,
            R.array.shanxi, R.array.liaoning, R.array.taiwan,
            R.array.heilongjiang, R.array.neimenggu, R.array.guizhou,
            R.array.gansu, R.array.qinghai, R.array.xinjiang,
            R.array.xizang, R.array.jilin, R.array.ningxia,
            R.array.xianggang, R.array.aomen };

    // Static accessors used by the listeners, runnables and tasks of this screen.
    public static HorizontalScrollView getTitleScrollView(RegistSecActivity activity) {
        return activity.titleScrollView;
    }

    public static LinearLayout getTitleLayout(RegistSecActivity activity) {
        return activity.titleLayout;
    }

    public static SQLiteDatabase getDb(RegistSecActivity activity) {
        return activity.db;
    }

    /**
     * Exposes getChooseItem to outside classes, and arrid must name a string-array resource.
     */
    public static List loadChooseItems(RegistSecActivity activity, int arrid) {
        return activity.getChooseItem(arrid);
    }

    /**
     * Wraps each string of the array in its own map under the key "info", the same key showPopup's
     * SimpleAdapter binds to the row text. For an array {"A", "B"} the result is [{info=A},
     * {info=B}], and an empty array gives an empty list.
     */
    private List<Map<String, Object>> getChooseItem(int arrid) {
        ArrayList items = new ArrayList();
        String[] strings = this.getResources().getStringArray(arrid);
        int i = 0;
        while (i < strings.length) {
            HashMap map = new HashMap();
            map.put("info", strings[i]);
            items.add(map);
            ++i;
        }
        return items;
    }

    /**
     * Builds a drop-down list and shows it under the given view, with row text taken from each
     * map's "info" entry. Type 2 gets a popup sized to its content. Any other type gets a quarter
     * of the screen width, e.g. 270 px on a 1080 px-wide screen.
     */
    private void showPopup(List<Map<String, Object>> data, TextView text, Context context, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_pop, null);
        XListViewSimple xlv = (XListViewSimple) view.findViewById(R.id.lv_choose_pop);
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.item_text, new String[]{"info"}, new int[]{R.id.tv_choose_item});
        xlv.setAdapter(simpleAdapter);
        PopupWindow popupWindow = type == 2 ? new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
                : new PopupWindow(view, (int) (ScreenUtil.getScreenWidth(context) * 0.25), LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // The background drawable is set before showing. On older Android versions a focusable
        // popup without a background does not close on an outside touch.
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_edit));
        // The item listener receives the target view, the rows, the type and the window itself, so
        // pick handling has all four at hand.
        xlv.setOnItemClickListener(new ChooseItemClickListener(this, text, data, type, popupWindow));
        popupWindow.showAsDropDown(text);
    }

    /**
     * Setters like this one are how outside classes change this activity's fields; nothing inside
     * this class calls them.
     */
    public static void setDb(RegistSecActivity activity, SQLiteDatabase db) {
        activity.db = db;
    }

    public static void setSelectionKey(RegistSecActivity activity, String selectionKey) {
        activity.selectionKey = selectionKey;
    }

    public static void setSchoolList(RegistSecActivity activity, List schoolList) {
        activity.schoolList = schoolList;
    }

    public static void showChoosePopup(RegistSecActivity activity, List data, TextView text, Context context, int type) {
        activity.showPopup(data, text, context, type);
    }

    public static List getSchoolList(RegistSecActivity activity) {
        return activity.schoolList;
    }

    public static void setSelectedIndex(RegistSecActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    public static void setNicknameValue(RegistSecActivity activity, String nicknameValue) {
        activity.nicknameValue = nicknameValue;
    }

    public static void setPopupItems(RegistSecActivity activity, List popupItems) {
        activity.popupItems = popupItems;
    }

    public static List getPopupItems(RegistSecActivity activity) {
        return activity.popupItems;
    }

    public static void setCityIndex(RegistSecActivity activity, int cityIndex) {
        activity.cityIndex = cityIndex;
    }

    public static void setStudentNameValue(RegistSecActivity activity, String studentNameValue) {
        activity.studentNameValue = studentNameValue;
    }

    public static void setSchoolNames(RegistSecActivity activity, List schoolNames) {
        activity.schoolNames = schoolNames;
    }

    public static List getSchoolNames(RegistSecActivity activity) {
        return activity.schoolNames;
    }

    public static void setProvinceValue(RegistSecActivity activity, String provinceValue) {
        activity.provinceValue = provinceValue;
    }

    public static void setSchoolItems(RegistSecActivity activity, List schoolItems) {
        activity.schoolItems = schoolItems;
    }

    public static TextView getSchool(RegistSecActivity activity) {
        return activity.school;
    }

    public static void setParentIdValue(RegistSecActivity activity, String parentIdValue) {
        activity.parentIdValue = parentIdValue;
    }

    public static int getProvinceInt(RegistSecActivity activity) {
        return activity.provinceInt;
    }

    public static void setCityValue(RegistSecActivity activity, String cityValue) {
        activity.cityValue = cityValue;
    }

    public static List getSchoolItems(RegistSecActivity activity) {
        return activity.schoolItems;
    }

    public static void setParentNameValue(RegistSecActivity activity, String parentNameValue) {
        activity.parentNameValue = parentNameValue;
    }

    public static EditText getPro(RegistSecActivity activity) {
        return activity.pro;
    }

    public static void setSchoolValue(RegistSecActivity activity, String schoolValue) {
        activity.schoolValue = schoolValue;
    }

    public static void setLocationValue(RegistSecActivity activity, String locationValue) {
        activity.locationValue = locationValue;
    }

    public static int[] getCityInt(RegistSecActivity activity) {
        return activity.cityInt;
    }

    public static int getCityIndex(RegistSecActivity activity) {
        return activity.cityIndex;
    }

    public static EditText getCity(RegistSecActivity activity) {
        return activity.city;
    }

    public static EditText getNickname(RegistSecActivity activity) {
        return activity.nickname;
    }

    public static EditText getStudentName(RegistSecActivity activity) {
        return activity.studentName;
    }

    public static EditText getParentName(RegistSecActivity activity) {
        return activity.parentName;
    }

    public static EditText getParentId(RegistSecActivity activity) {
        return activity.parentId;
    }

    public static EditText getLocation(RegistSecActivity activity) {
        return activity.location;
    }

    public static String getNicknameValue(RegistSecActivity activity) {
        return activity.nicknameValue;
    }

    public static String getStudentNameValue(RegistSecActivity activity) {
        return activity.studentNameValue;
    }

    public static int getSelectedIndex(RegistSecActivity activity) {
        return activity.selectedIndex;
    }

    public static String getParentIdValue(RegistSecActivity activity) {
        return activity.parentIdValue;
    }

    public static String getParentNameValue(RegistSecActivity activity) {
        return activity.parentNameValue;
    }

    public static String getSchoolValue(RegistSecActivity activity) {
        return activity.schoolValue;
    }

    public static String getCityValue(RegistSecActivity activity) {
        return activity.cityValue;
    }

    public static String getProvinceValue(RegistSecActivity activity) {
        return activity.provinceValue;
    }

    public static String getLocationValue(RegistSecActivity activity) {
        return activity.locationValue;
    }

    public static String getSelectionKey(RegistSecActivity activity) {
        return activity.selectionKey;
    }

    @Override
    protected void initData() {
        this.sppor.setOnClickListener(new RegistSecNextClickListener(this));
        this.spcity.setOnClickListener(new RegistSecProvinceClickListener(this));
        this.nex.setOnClickListener(new RegistSecSubmitClickListener(this));
        // One SchoolHandler, built with a null second argument, is shared with the school picker
        // listener. Every listener made here receives this activity so it can use the static
        // accessors.
        SchoolHandler handler = new SchoolHandler(this, null);
        this.school.setOnClickListener(new SchoolPickClickListener(this, handler));
        this.sex.setOnCheckedChangeListener(new SexCheckedChangeListener(this));
    }

    @Override
    protected void initListener() {
        this.regist.setTextColor(this.getResources().getColor(R.color.base));
        // The title scroll runnable is posted with a 5 ms delay on the main looper, so it runs
        // after setup returns.
        new Handler().postDelayed(new ScrollToChildRunnable(this), 5);
    }

    /**
     * Binds every view field, and initData and initListener use nex, sppor, spcity, school, sex
     * and regist. This method must therefore run before them.
     */
    @Override
    protected void initView() {
        this.regist = (TextView) this.findViewById(R.id.tv_step_two);
        this.titleScrollView = (HorizontalScrollView) this.findViewById(R.id.hs_title);
        this.titleLayout = (LinearLayout) this.findViewById(R.id.ll_tit);
        this.nex = (Button) this.findViewById(R.id.btn_next);
        this.sppor = (Button) this.findViewById(R.id.btn_sp_pro);
        this.spcity = (Button) this.findViewById(R.id.btn_sp_city);
        this.sex = (RadioGroup) this.findViewById(R.id.rg_sex);
        this.pro = (EditText) this.findViewById(R.id.et_pro);
        this.city = (EditText) this.findViewById(R.id.et_city);
        this.nickname = (EditText) this.findViewById(R.id.et_nickname);
        this.studentName = (EditText) this.findViewById(R.id.et_sname);
        this.parentName = (EditText) this.findViewById(R.id.et_pname);
        this.parentId = (EditText) this.findViewById(R.id.et_pid);
        this.location = (EditText) this.findViewById(R.id.et_location);
        this.school = (TextView) this.findViewById(R.id.et_school);
        this.loginButton.setVisibility(View.VISIBLE);
        this.chooseLinearLayout = (LinearLayout) this.findViewById(R.id.ll_choose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before initContent is called with this step's layout.
        new SchoolLoadTask(this).execute();
        this.initContent(R.layout.layout_regist_sec);
        this.setTitleText("预约");
    }

}
