/*
 * Renders the element count of a List or Map as text, falling back to the default for anything
 * else.
 */
package com.calrenor.base.runlog.formater;

import java.util.List;
import java.util.Map;

public class CounterFormater extends AbstractFormater {

	public CounterFormater(String param, String defV) {
		// A null default becomes "0", so null or unsupported input prints "0" unless another
		// default is given.
		super(param, defV == null ? "0" : defV);
	}

	@SuppressWarnings("unchecked")
	public String formate(Object o) {
		if (o == null) {
			return defV;
		}
		if (o instanceof List) {
			return String.valueOf(((List)o).size());
		} else if (o instanceof Map) {
			return String.valueOf(((Map)o).size());
		}
		return defV;
	}
}
