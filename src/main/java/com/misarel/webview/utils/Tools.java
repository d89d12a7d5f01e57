/*
 * Null-or-empty test over several shapes: null, empty text, an empty collection or an empty map
 * count as empty. An object array counts as empty when it has no elements or when each element is
 * itself null or empty, checked recursively. Any other object is never empty.
 */
package com.misarel.webview.utils;

import java.util.Collection;
import java.util.Map;

public class Tools {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static boolean isNullOrEmpty(Object obj) {
		if (obj == null)
			return true;
		else if (obj instanceof CharSequence)
			return ((CharSequence) obj).length() == 0;
		else if (obj instanceof Collection)
			return ((Collection) obj).isEmpty();
		else if (obj instanceof Map)
			return ((Map) obj).isEmpty();
		else if (obj instanceof Object[]) {
			Object[] object = (Object[]) obj;
			if (object.length == 0) {
				return true;
			}
			boolean empty = true;
			for (int i = 0; i < object.length; i++) {
				if (!isNullOrEmpty(object[i])) {
					empty = false;
					break;
				}
			}
			return empty;
		} else {
			return false;
		}
	}
}
