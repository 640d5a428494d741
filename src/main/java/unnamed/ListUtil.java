/*
 * List helpers that accept null: a null list has size 0, and a null array becomes an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtil {
	/**
	 * 返回List的大小。如果list为空时，返回0。
	 * 
	 * @param <V>
	 *            List的元素类型。
	 * @param list
	 *            要判断大小的List。
	 * @return 返回List的大小。如果list为空时，返回0。
	 */
	public static <V> int sizeOf(List<V> list) {
		return list == null ? 0 : list.size();

	}



	/**
	 * 数组转为可修改的List。数组为空时，返回空List。
	 */
	public static <T> List<T> arrayToList(T[] array) {
		List<T> list = new ArrayList<T>();
		if (array != null) {
			// Copying into an ArrayList keeps the result resizable, unlike the fixed-size list
			// that Arrays.asList returns.
			list.addAll(Arrays.asList(array));
		}
		return list;
	}
}
