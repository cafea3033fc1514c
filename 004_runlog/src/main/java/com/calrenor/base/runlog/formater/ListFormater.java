/*
 * Flattens a list of maps into rows, taking the values of the comma-separated keys in param in
 * that order. Fields are joined by "^" and rows by "'"; any input that is not a List yields the
 * default.
 */
package com.calrenor.base.runlog.formater;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ListFormater extends AbstractFormater {
	private String[] paramsKeyArray;

	public ListFormater(String param, String defV) {
		super(param, defV);
		if (StringUtils.isBlank(param)) {
			throw new IllegalArgumentException("param is blank");
		}
		// Each key is stripped of surrounding whitespace, so the param "a, b" looks up "a" and
		// "b".
		paramsKeyArray = param.split(",");
		for (int i = 0; i < paramsKeyArray.length; i++) {
			paramsKeyArray[i] = StringUtils.strip(paramsKeyArray[i]);
		}
	}

	@SuppressWarnings("unchecked")
	public String formate(Object o) {
		if (o instanceof List) {
			List<Map<String, String>> list = (List<Map<String, String>>) o;
			StringBuilder builder = new StringBuilder();
			for (Map<String, String> map : list) {
				for (String key : paramsKeyArray) {
					builder.append(String.valueOf(map.get(key))).append("^");
				}
				if (builder.length() > 0) {
					// The row's trailing "^" becomes "'". For example, keys a,b over
					// [{a=1,b=2},{a=3}] build 1^2'3^null' and return 1^2'3^null.
					builder.setCharAt(builder.length() - 1, '\'');
				}
			}
			if (builder.length() > 0) {
				// This drops the final row separator; an empty list returns an empty string, not
				// the default.
				builder.setLength(builder.length() - 1);
			}
			return builder.toString();
		}
		return defV;
	}
}
