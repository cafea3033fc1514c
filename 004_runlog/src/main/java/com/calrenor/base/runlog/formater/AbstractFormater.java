/*
 * Base for formatters that keep a configuration parameter and a fallback value returned when the
 * input cannot be rendered.
 */
package com.calrenor.base.runlog.formater;

public abstract class AbstractFormater implements Formater {

	protected String param;
	protected String defV;

	public AbstractFormater(String param, String defV) {
		super();
		this.param = param;
		this.defV = defV;
	}

	public String getParam() {
		return param;
	}

}
