/*
 * Renders any value with String.valueOf, returning the default only for null.
 */
package com.calrenor.base.runlog.formater;

public class StrFormater extends AbstractFormater {

	public StrFormater(String param, String defV) {
		super(param, defV);
	}

	public String formate(Object o) {
		if (o == null) {
			return defV;
		}
		return String.valueOf(o);
	}

}
