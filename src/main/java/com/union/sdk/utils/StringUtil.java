package com.union.sdk.utils;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/**
	 * Returns a JSONObject whose "data" holds the bean's fields by name; a field that holds another
	 * bean holds that bean's fields, and a null field is left out.
	 */
	public static JSONObject bean2Json(Object bean) throws JSONException {
		JSONObject data = new JSONObject();
		for (Field field : bean.getClass().getDeclaredFields()) {
			// Needed for private fields; only declared fields are read, so inherited ones are left
			// out.
			field.setAccessible(true);
			Object value;
			try {
				value = field.get(bean);
			} catch (IllegalAccessException e) {
				throw new JSONException(e.toString());
			}
			if (value == null || value instanceof String || value instanceof Number
					|| value instanceof Boolean) {
				// org.json's put removes the key when the value is null, which is how null fields
				// are left out.
				data.put(field.getName(), value);
			} else {
				// Any other type is treated as a bean and serialised by recursion.
				data.put(field.getName(), bean2Json(value).getJSONObject("data"));
			}
		}
		return new JSONObject().put("data", data);
	}
}
