/*
 * Static checks for empty values, plus a helper that pads with zeros on the left.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * Java处理数值类型、数值格式的相关类
 * 
 */
public class ValueUtil {
	/**
	 * 数字 0补位
	 * 
	 * @param val
	 *            带补位的值
	 * @param length
	 *            总长度
	 * @return 包含0补位的数值
	 */
	public static String padWithZeros(String val, int length) {
		if (val.length() < length) {
			int loop = length - val.length();
			for (int i = 0; i < loop; i++) {
				// "7" padded to length 3 becomes "007"; a value already at or over the length is
				// returned unchanged and never cut.
				val = "0" + val;
			}
		}
		return val;
	}

	public static boolean isNullOrEmpty(String val) {
		// Only null and "" count as empty here; whitespace does not, unlike in isEmptyObject.
		if (val == null)
			return true;
		if (val.equals(""))
			return true;
		return false;
	}

	public static boolean isEmptyObject(Object obj) {
		if (obj == null || "".equals(obj)) {
			return true;
		}
		// Text that holds only whitespace counts as empty.
		if (obj instanceof CharSequence) {
			return obj.toString().trim().length() == 0;
		}
		if (obj instanceof String) {
			return ((String) obj).trim().length() == 0;
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		if (obj instanceof Object[]) {
			Object[] object = (Object[]) obj;
			if (object.length == 0) {
				return true;
			}
			// An array is empty when every element is empty by these rules, so {null, " "} is
			// empty; other types, such as numbers, are never empty.
			boolean empty = true;
			for (int i = 0; i < object.length; i++) {
				if (!isEmptyObject(object[i])) {
					empty = false;
					break;
				}
			}
			return empty;
		}
		return false;
	}

}
