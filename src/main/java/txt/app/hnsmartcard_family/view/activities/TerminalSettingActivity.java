/*
 * Shows the device settings menu as a divider-free list of six rows, each with a title and an
 * icon; row clicks go to TerminalSettingItemClickListener.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.widget.ListView;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.IconTitleAdapter;
import unnamed.TerminalSettingItemClickListener;

public class TerminalSettingActivity extends BaseActivity {
	private ListView settingList;
	/**
	 * The title and icon at the same index describe one row, so keep the two arrays the same
	 * length and order.
	 */
	private String[] itemTitles = new String[] { "四个亲情号设置", "白名单设置", "轨迹上报设置", "特殊提醒", "定时定位", "在校模式" };
	private int[] itemIcons = new int[] { R.drawable.icon_family, R.drawable.icon_white_list, R.drawable.icon_track_report, R.drawable.icon_special_remind, R.drawable.icon_position_regularly, R.drawable.at_school };
	private IconTitleAdapter adapter;

	private void prepareData() {

	}

	@Override
	protected void initView() {
		this.setTitleText("终端设置");
		adapter = new IconTitleAdapter(this, itemTitles, itemIcons);
		settingList = (ListView) findViewById(R.id.lv_temminal_setting);
		settingList.setDividerHeight(0);
		settingList.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		settingList.setOnItemClickListener(new TerminalSettingItemClickListener(this));
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepareData();
		initContent(R.layout.activity_terminal);
		// initData reads settingList, which initView assigns, so it must run only after the view
		// setup.
		initData();
	}
	
}
