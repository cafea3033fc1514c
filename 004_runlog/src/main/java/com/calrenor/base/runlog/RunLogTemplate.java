/*
 * Defines the rendering contract: formate turns a request, a response and an optional throwable
 * into one log string, and KEY names the entries that implementations put into the parameter map.
 */
package com.calrenor.base.runlog;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface RunLogTemplate {

	public static enum KEY {
		datetime, sequence, remoteip, requri, method, req, resp, retcode, costTime, agent, host,
	}

	/**
	 * 将请求的响应的参数按实现的日志格式进行格式化
	 * 
	 * @param request
	 * @param response
	 * @return 日志字符串
	 */
	public String formate(HttpServletRequest request,
			HttpServletResponse response, Throwable e);

	/**
	 * 获取日志key，默认为TemplateMapper中的key
	 * 
	 * @return key字符串
	 */
	public String getKey();

}
