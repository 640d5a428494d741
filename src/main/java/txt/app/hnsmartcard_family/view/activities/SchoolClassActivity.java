/*
 * Builds a fixed timetable for the grid, with one row per entry of the R.array.week resource. In
 * each row the "item_week" key holds the day name and the keys "item_fir" to "item_eig" hold the
 * eight subjects in order, so every day shows the same lessons. buildItems creates the adapter,
 * and initView calls it before setAdapter so the grid gets the finished adapter.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.ClassTableAdapter;

/**
 * 课程表界面
 */
public class SchoolClassActivity extends BaseActivity {
	private GridView gridView;
	private String[] weekNames;
	private String[] subjects = new String[] { "语文", "数学", "英语", "体育", "音乐",
			"美术", "思想品德", "劳动" };
	private int numColumns = 1;
	private ArrayList<HashMap<String, String>> items;
	private ClassTableAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		weekNames = getResources().getStringArray(R.array.week);
		initContent(R.layout.activity_class);
		setTitleText("课程");

	}

	@Override
	protected void initView() {
		buildItems();
		gridView = (GridView) findViewById(R.id.gv_class);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	private void buildItems() {
		items = new ArrayList<HashMap<String, String>>();
		String[] keyNames = new String[] { "item_week", "item_fir",
				"item_sec", "item_thr", "item_fou", "item_fiv", "item_six",
				"item_sev", "item_eig" };
		for (int i = 0; i < weekNames.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put(keyNames[0], weekNames[i]);
			// Subject j goes under keyNames[j + 1]. For example, j = 2 stores "英语" under
			// "item_thr". A ninth subject would reach the default case and be skipped.
			for (int j = 0; j < subjects.length; j++) {
				switch (j) {
				case 0:
					item.put(keyNames[1], subjects[j]);
					break;
				case 1:
					item.put(keyNames[2], subjects[j]);
					break;
				case 2:
					item.put(keyNames[3], subjects[j]);
					break;
				case 3:
					item.put(keyNames[4], subjects[j]);
					break;
				case 4:
					item.put(keyNames[5], subjects[j]);
					break;
				case 5:
					item.put(keyNames[6], subjects[j]);
					break;
				case 6:
					item.put(keyNames[7], subjects[j]);
					break;
				case 7:
					item.put(keyNames[8], subjects[j]);
					break;
				default:
					break;
				}
			}
			items.add(item);
		}
		// keyNames is passed along so the adapter receives the same keys the rows were filled
		// with. numColumns stays 1.
		adapter = new ClassTableAdapter(this, items, keyNames, numColumns);
	}
}
