/*
 * Collects request-side values into the map that the template's JXPath references read, under
 * names taken from the KEY enum, such as ${remoteip}. Entries for datetime, sequence, req and
 * costTime are added only when WebUtils returns a non-null value. Entries for remoteip, method,
 * requri, agent and host are always added, even when their value is null.
 */
package com.calrenor.base.runlog;

import com.calrenor.base.utils.WebUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestRunLogTemplate extends AbstractRunLogTemplate {

	public RequestRunLogTemplate(String key, String templateStr) {
		super(key, templateStr);
	}

	@Override
	protected Map<String, Object> prepareRequestParams(
			HttpServletRequest request, HttpServletResponse response,
			Throwable e) {
		Map<String, Object> params = new HashMap<String, Object>();

		String key;
		String value;
		Long lval;

		key = KEY.datetime.name();
		lval = WebUtils.getRequestAcceptTime(request);
		if (lval != null) {
			// The accept time is treated as epoch milliseconds and stored as a Date, so a formater
			// receives a date rather than a number.
			params.put(key, new Date(lval));
		}

		key = KEY.sequence.name();
		value = WebUtils.getRequestSequence(request);
		if (value != null) {
			params.put(key, value);
		}

		key = KEY.remoteip.name();
		value = WebUtils.getRemoteAddr(request);
		params.put(key, value);

		key = KEY.req.name();
		Object ps = WebUtils.getParams(request);
		if (ps != null) {
			params.put(key, ps);
		}

		key = KEY.costTime.name();
		lval = WebUtils.getRequestCostTime(request);
		if (lval != null) {
			params.put(key, lval);
		}

		key = KEY.method.name();
		value = request.getMethod();
		params.put(key, value);

		key = KEY.requri.name();
		value = request.getRequestURI();
		params.put(key, value);

		key = KEY.agent.name();
		value = request.getHeader("User-Agent");
		params.put(key, value);

		key = KEY.host.name();
		value = request.getHeader("Host");
		params.put(key, value);

		return params;
	}

}
