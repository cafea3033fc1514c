/*
 * Keeps per-request timing and a sequence string on the request object, so they follow the request
 * through every component that handles it. The expected order is setRequestAcceptTime on arrival,
 * setRequestRespTime when the response is ready, and then setRequestCostTime. It also reads the
 * client address and flattens request parameters to their first values.
 */
package com.calrenor.base.utils;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求相关的工具，时间和序列号保存在request的属性中，未设置时返回null
 */
public class WebUtils {

	/**
	 * The class-name prefix keeps these keys from clashing with other attributes on the same
	 * request.
	 */
	public static final String ATTR_ACCEPT_TIME = WebUtils.class.getName() + ".acceptTime";
	public static final String ATTR_RESP_TIME = WebUtils.class.getName() + ".respTime";
	public static final String ATTR_COST_TIME = WebUtils.class.getName() + ".costTime";
	public static final String ATTR_SEQUENCE = WebUtils.class.getName() + ".sequence";

	/** 记录接收请求的时间（毫秒） */
	public static void setRequestAcceptTime(HttpServletRequest request) {
		// Stored as a boxed Long, which the getter casts back.
		request.setAttribute(ATTR_ACCEPT_TIME, System.currentTimeMillis());
	}

	public static Long getRequestAcceptTime(HttpServletRequest request) {
		// A non-Long value stored under this key by other code would cause a ClassCastException
		// here.
		return (Long) request.getAttribute(ATTR_ACCEPT_TIME);
	}

	public static void setRequestSequence(HttpServletRequest request, String sequence) {
		request.setAttribute(ATTR_SEQUENCE, sequence);
	}

	public static String getRequestSequence(HttpServletRequest request) {
		return (String) request.getAttribute(ATTR_SEQUENCE);
	}

	/** 记录响应的时间（毫秒） */
	public static void setRequestRespTime(HttpServletRequest request) {
		request.setAttribute(ATTR_RESP_TIME, System.currentTimeMillis());
	}

	/** 响应时间减去接收时间（毫秒），两者缺一则不设置 */
	public static void setRequestCostTime(HttpServletRequest request) {
		Long accept = getRequestAcceptTime(request);
		// Read directly because there is no public getter for the response time.
		Long resp = (Long) request.getAttribute(ATTR_RESP_TIME);
		if (accept != null && resp != null) {
			// Example: accepted at 1000 and responded at 1250 gives a cost of 250 ms.
			request.setAttribute(ATTR_COST_TIME, resp - accept);
		}
	}

	public static Long getRequestCostTime(HttpServletRequest request) {
		return (Long) request.getAttribute(ATTR_COST_TIME);
	}

	public static String getRemoteAddr(HttpServletRequest request) {
		// Returns the address reported by the container; forwarding headers are not consulted.
		return request.getRemoteAddr();
	}

	/** 请求参数名到（第一个）参数值 */
	public static Map<String, String> getParams(HttpServletRequest request) {
		// LinkedHashMap keeps parameters in the order the container enumerates them.
		Map<String, String> params = new LinkedHashMap<String, String>();
		Enumeration<String> names = request.getParameterNames();
		while (names.hasMoreElements()) {
			String name = names.nextElement();
			// getParameter returns only the first value of a repeated parameter, so later values
			// are dropped.
			params.put(name, request.getParameter(name));
		}
		return params;
	}
}
