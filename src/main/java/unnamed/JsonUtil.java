package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json解析工具类
 * 
 */
public class JsonUtil {
	/**
	 * Nothing in this class reads or writes this map.
	 */
	private static HashMap<String, String> cache_type = new HashMap<String, String>();

	/**
	 * 去掉JSON格式。将jsonobject或jsonarray转化为map格式(list)。 <br>
	 * jsonobject Key: Value->map Key: value or map or list jsonarray
	 * index:value->list index: value or map or list
	 * 
	 * @param obj
	 *            待去掉JSON格式的对象。
	 * @return jsonobject Key: Value->map Key: JsonUtil.value or JSonUtil.map
	 *         or JsonUtil.list jsonarray index:value->list index:
	 *         JSonUtil.value or JSonUtil.map or JSonUtil.list
	 * @throws JSONException
	 *             当处理data非法时抛出此异常
	 */
	public static Object unwrapJson(Object obj) throws JSONException {

		// Converts recursively so that no JSONObject or JSONArray is left anywhere in the result.
		// Key order is not kept because a HashMap is used. Scalar values are kept as they are,
		// including JSONObject.NULL.
		if (obj instanceof JSONObject) {
			Map<String, Object> map = new HashMap<String, Object>();

			JSONObject jsonObject = (JSONObject) obj;
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Object value = jsonObject.get(key);
				if (value instanceof JSONObject) {
					map.put(key, unwrapJson(value));
				} else if (value instanceof JSONArray) {
					map.put(key, unwrapJson(value));
				} else {
					map.put(key, value);
				}
			}

			obj = map;
		} else if (obj instanceof JSONArray) {
			List<Object> list = new ArrayList<Object>();
			JSONArray jsonArray = (JSONArray) obj;

			for (int i = 0; i < jsonArray.length(); i++) {
				Object item = jsonArray.get(i);
				if (item instanceof JSONObject) {
					list.add(unwrapJson(item));
				} else if (item instanceof JSONArray) {
					list.add(unwrapJson(item));
				} else {
					list.add(item);
				}
			}

			obj = list;
		}

		// Any input that is neither an object nor an array is returned unchanged.
		return obj;
	}

	/**
	 * 根据data解析json。根据data从服务器端收到的result是json格式的。此方法实现把json解析为Map。<br>
	 * jsonobject Key: Value->map Key: value or map or list jsonarray
	 * index:value->list index: value or map or list
	 * 
	 * @param jsonData
	 *            待去JSON格式化的data data。
	 * @return jsonobject Key: Value->map Key: JsonUtil.value or JSonUtil.map
	 *         or JsonUtil.list jsonarray index:value->list index:
	 *         JSonUtil.value or JSonUtil.map or JSonUtil.list
	 * @throws JSONException
	 *             当处理data非法时抛出此异常
	 */
	public static Object parseJson(String jsonData) throws JSONException {

		// Reads only the first JSON value; text after it is ignored.
		Object ds = new JSONTokener(jsonData).nextValue();

		Object obj = unwrapJson(ds);

		return obj;
	}

}
