package unnamed;

/**
 * Treats null and "" as empty; whitespace counts as content.
 */
public final class StringUtil {
	/**
	 * 检查字符串是否为空，如果为空，则返回默认值。
	 * 
	 * @param text
	 *            字符串。
	 * @param defaultString
	 *            默认值。
	 * @return 如果text为空，则返回defaultString。
	 */
	public static String defaultIfEmpty(String text, String defaultString) {
		if (!isNotEmpty(text)) {
			return defaultString;
		}
		return text;
	}

	/**
	 * 判断字符串是否不为空。
	 * 
	 * @param text
	 *            要判断的字符串。
	 * @return 如果字符串非空，则返回true， 否则返回false。
	 */
	public static boolean isNotEmpty(String text) {
		return safeLength(text) > 0;
	}

	/**
	 * 获取字符串长度，如果字符串为null，则返回0。
	 * 
	 * @param text
	 *            要获取长度的字符串。
	 * @return 返回字符串的长度，如果为空，则返回0。
	 */
	public static int safeLength(String text) {
		return text != null ? text.length() : 0;
	}

}
