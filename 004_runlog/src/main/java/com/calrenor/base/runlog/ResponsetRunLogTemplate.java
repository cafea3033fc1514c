/*
 * Reuses the request parameters and adds retcode from response.getStatus(), so a response template
 * can use every request key and also ${retcode}.
 */
package com.calrenor.base.runlog;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResponsetRunLogTemplate extends RequestRunLogTemplate {

	public ResponsetRunLogTemplate(String key, String templateStr) {
		super(key, templateStr);
	}

	@Override
	protected Map<String, Object> prepareRequestParams(
			HttpServletRequest request, HttpServletResponse response,
			Throwable e) {
		Map<String, Object> params = super.prepareRequestParams(request,
				response, e);
		String key = KEY.retcode.name();
		Object value = response.getStatus();
		params.put(key, value);
		return params;
	}

}
