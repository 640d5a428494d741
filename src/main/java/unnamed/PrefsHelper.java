/*
 * Reads, writes and removes string values in private SharedPreferences files through the context
 * passed to the constructor. The Default methods all use one file named "shared_pref_file".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

	public class PrefsHelper {
	private Context context;

	public PrefsHelper(Context context) {
		this.context = context;
	}

	/** 获取缺省目录中缺省文件的键值对。 */
	public String getDefaultString(String key, String defaultValue) {
		return getStringFromFile("shared_pref_file", key, defaultValue);
	}

	/** 获取指定文件中键值对。 */
	public String getStringFromFile(String sharePreName, String key,
			String defaultValue) {
		SharedPreferences mSharedPrefs = context.getSharedPreferences(
				sharePreName, Context.MODE_PRIVATE);
		return mSharedPrefs.getString(key, defaultValue);
	}

	/** 删除缺省目录中缺省文件中的指定键值对。 */
	public boolean removeDefaultItem(String key) {
		return removeItem("shared_pref_file", key);
	}

	/** 添加缺省目录中缺省文件的键值对。 */
	public boolean putDefaultString(String key, String value) {
		return putStringToFile("shared_pref_file", key, value);
	}

	/** 把键值对添加到指定文件中。 */
	public boolean putStringToFile(String sharePreName, String key, String value) {
		SharedPreferences mSharedPrefs = context.getSharedPreferences(
				sharePreName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPrefs.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write succeeded; this method returns
		// that result to the caller.
		return editor.commit();
	}

	/**
	 * 清空指定SharedPreferences中的指定键值对。
	 * 
	 * @param name
	 *            SharedPreferences名称。
	 * @param key
	 *            要删除的键值对的键。
	 */
	public boolean removeItem(String name, String key) {
		// Stays false when the key is absent, so false means either there was nothing to remove or
		// the commit failed.
		boolean flag = false;
		// 获得SharedPreferences实例
		SharedPreferences sp = context.getSharedPreferences(name,
				Context.MODE_PRIVATE);
		// 判断SharedPreferences是否包含指定值
		if (sp.contains(key)) {
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(key);
			flag = editor.commit();
		} else {
			// An absent key is only logged at debug level, and the file is not edited.
			Logger.debug("SharedPreUtils", "deleteItem " + key
					+ " in SharedPreferences: " + name + " 不存在");
		}
		return flag;
	}

}
