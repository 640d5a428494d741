/*
 * Feeds a wheel widget from a list: the text at each index is that item's toString, and the item
 * count follows the list's current size, so later changes to the list are seen.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import txt.app.hnsmartcard_family.widget.kankan.wheel.AbstractWheelTextAdapter;

/**
 * 列表滚轮适配器
 */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {
	private final List<T> items;

	public ListWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	public CharSequence formatValue(int index) {
		return items.get(index).toString();
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}
}
