/*
 * Renders a Map as key^value pairs joined by "'", using either the keys listed in param or every
 * entry. Any input that is not a Map returns the default.
 */
package com.calrenor.base.runlog.formater;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 格式化Map,如果传入了需要取的key将会按照传入的key去Map中取值，如果没有传入将会按java.util.Map.entrySet()顺序取出全部key和value,
 * 格式化后形式为: aaKey^aaValue'xxKey^xxValue
 */
public class MapFormater extends AbstractFormater {

	public static final String PARAM_KEY_SEGMENT=",";
	
	public static final String VALUE_SEGMENT="^";
	
	public static final String SINGLE_SEGMENT="'";
	

	private String[] keys;
	
	public MapFormater(String param, String defV) {
		super(param, defV);
		if (StringUtils.isNotBlank(param)) {
			keys = param.split(PARAM_KEY_SEGMENT);
			for (int i = 0; i < keys.length; i++) {
				// Keys are trimmed; a blank param leaves keys null, which selects the all-entries
				// branch.
				keys[i] = StringUtils.trimToEmpty(keys[i]);
			}
		}
	}

	public String formate(Object o) {
		if (o instanceof Map) {
			Map<?, ?> datas = (Map<?, ?>) o;
			StringBuilder sb = new StringBuilder();
			if (keys != null && keys.length > 0) {
				for (int i = 0; i < keys.length; i++) {
					// A listed key that is absent from the map still appears, with its value
					// printed as "null". For example, keys a,b over {a=1} give a^1'b^null.
					sb.append(keys[i]).append(VALUE_SEGMENT).append(datas.get(keys[i])).append(SINGLE_SEGMENT);
				}
				if (keys.length > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
			} else {
				// Field order follows the map's own iteration order, so a HashMap gives no fixed
				// order.
				for (Map.Entry<?, ?> entity : datas.entrySet()) {
					sb.append(entity.getKey()).append(VALUE_SEGMENT).append(entity.getValue()).append(SINGLE_SEGMENT);
				}
				// An empty map appends nothing, so the guard leaves an empty string instead of
				// deleting from it.
				if (datas.size() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
			}
			return sb.toString();
		}
		return defV;
	}
}
