package com.calrenor.base.runlog;

/**
 * Lookups and isMatch take the path without a suffix.
 */
public interface RunLogTemplateMapper {

	/**
	 * 获取转发请求的日志模板
	 * 
	 * @param requestParamKey
	 *            转发路径
	 * @return 日志模块RunLogTemplate
	 */
	public RunLogTemplate getRequstRunLogTemplate(String requestParamKey);

	/**
	 * 获取转发响应的日志模板
	 * 
	 * @param requestParamKey
	 *            转发路径
	 * @return 日志模块RunLogTemplate
	 */
	public RunLogTemplate getResponseRunLogTemplate(String requestParamKey);

	/**
	 * 请求资源是否要转发
	 * 
	 * @param requestParamKey
	 *            转发路径
	 * @return true:转发 false:不转发
	 */
	public boolean isMatch(String requestParamKey);
}
