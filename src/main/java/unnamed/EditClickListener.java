/*
 * Click listener for profile edit buttons that ignores every click.
 */
package unnamed;

import android.view.View;

class EditClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		// 点击编辑按钮暂不做处理
	}
}
