package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import txt.app.hnsmartcard_family.base.BaseActivity;

/**
 * 侧滑菜单：一个“删除”项
 */
public class DeleteMenuCreator implements SwipeMenuCreator {
	final BaseActivity activity;

	public DeleteMenuCreator(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem();
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(ScreenUtil.dp2px(90, activity));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
