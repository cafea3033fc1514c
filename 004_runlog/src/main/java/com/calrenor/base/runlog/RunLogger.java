package com.calrenor.base.runlog;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One call when a request starts and one after it ends. Only the end call carries a Throwable.
 */
public interface RunLogger {

	/**
	 * 请求开始时的RunLog日志
	 * 
	 * @param request
	 * @param response
	 */
	public void logRequest(HttpServletRequest request,
			HttpServletResponse response);

	/**
	 * 请求结束后的RunLog日志
	 * 
	 * @param request
	 * @param response
	 */
	public void logResponse(HttpServletRequest request,
			HttpServletResponse response, Throwable t);

}
