/*
 * Shows a record screen with three lists: student, parent and family numbers. Each list is filled
 * by a RecordAdapter from a label-to-value map plus an ordered list of labels. All values are
 * fixed in code, and no listeners or data loading are set up.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.widget.ListViewForScrollView;

import unnamed.RecordAdapter;

public class RegistRecordActivity extends BaseActivity {

    private ListViewForScrollView lv;
    private ListViewForScrollView lv1;
    private ListViewForScrollView lv2;

    /**
     * Both hooks are empty, because this screen attaches no listeners and loads nothing.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        this.lv = (ListViewForScrollView) this.findViewById(R.id.lv_basic);
        // A HashMap keeps no order, so each label is added both to the map and to the list. The
        // list carries the display order, and a label added to only one of them would leave the
        // two out of step.
        Map<String, String> learnMap = new HashMap<>();
        List<String> titleArray = new ArrayList<>();
        learnMap.put("昵称", "昵称");
        titleArray.add("昵称");
        learnMap.put("学生姓名", "李明");
        titleArray.add("学生姓名");
        learnMap.put("性别", "男");
        titleArray.add("性别");
        learnMap.put("学校名称", "示例小学");
        titleArray.add("学校名称");
        this.lv.setAdapter(new RecordAdapter(learnMap, this, titleArray));
        this.lv1 = (ListViewForScrollView) this.findViewById(R.id.lv_basic_parent);
        Map<String, String> parentMap = new HashMap<>();
        List<String> parentArray = new ArrayList<>();
        parentMap.put("姓名", "李华");
        parentArray.add("姓名");
        parentMap.put("身份证号", "123456789123456789");
        parentArray.add("身份证号");
        parentMap.put("证件住址", "示例省示例市示例区示例路1号");
        parentArray.add("证件住址");
        this.lv1.setAdapter(new RecordAdapter(parentMap, this, parentArray));
        this.lv2 = (ListViewForScrollView) this.findViewById(R.id.lv_basic_family);
        Map<String, String> parentMap1 = new HashMap<>();
        List<String> family = new ArrayList<>();
        // All four family entries share the same value; only their labels differ.
        parentMap1.put("亲情号码1", "12312341234");
        family.add("亲情号码1");
        parentMap1.put("亲情号码2", "12312341234");
        family.add("亲情号码2");
        parentMap1.put("亲情号码3", "12312341234");
        family.add("亲情号码3");
        parentMap1.put("亲情号码4", "12312341234");
        family.add("亲情号码4");
        this.lv2.setAdapter(new RecordAdapter(parentMap1, this, family));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initContent(R.layout.activity_regist_record);
        this.setTitleText("预约记录");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
