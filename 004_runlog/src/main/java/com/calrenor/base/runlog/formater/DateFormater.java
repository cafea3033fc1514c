/*
 * Formats a Date, or a Number read as epoch milliseconds, with the date pattern held in param; any
 * other input yields the default.
 */
package com.calrenor.base.runlog.formater;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class DateFormater extends AbstractFormater {

	public DateFormater(String param, String defV) {
		super(param, defV);
		// The pattern is required, so a blank one fails when the formatter is built rather than on
		// each call.
		if (StringUtils.isBlank(param)) {
			throw new IllegalArgumentException("param is blank");
		}
	}

	public String formate(Object o) {
		if (o instanceof Date) {
			return DateFormatUtils.format((Date)o, getParam());
		} else if (o instanceof Number) {
			// Fractional numbers are truncated to whole milliseconds by longValue.
			return DateFormatUtils.format(((Number)o).longValue(), getParam());
		}
		return defV;
	}
}
