package txt.app.hnsmartcard_family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 弹出框中的普通列表
 */
public class XListViewSimple extends ListView {

	public XListViewSimple(Context context) {
		super(context);
	}

	public XListViewSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListViewSimple(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
