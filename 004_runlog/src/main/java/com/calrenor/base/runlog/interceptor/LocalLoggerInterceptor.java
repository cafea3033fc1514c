/*
 * Spring MVC interceptor that writes one run-log line when a request enters and another after its
 * handler returns, using templates chosen by servlet path. preHandle stamps the request with an
 * accept time and a generated sequence id, then marks it so a second pass over the same request is
 * neither stamped nor logged again. postHandle records the response and cost times and then writes
 * the response line. Request logging happens only when the logger, ID generator and template
 * mapper are all set. Failures inside logRequest and inside postHandle are logged and swallowed,
 * so the request carries on.
 */
package com.calrenor.base.runlog.interceptor;

import com.calrenor.base.id.IDGenerator;
import com.calrenor.base.runlog.RunLogTemplate;
import com.calrenor.base.runlog.RunLogTemplateMapper;
import com.calrenor.base.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class LocalLoggerInterceptor extends HandlerInterceptorAdapter {

	private static final Logger logger = LoggerFactory.getLogger(LocalLoggerInterceptor.class);

	public static final String RUN_LOG = "runlog";
	/**
	 * Request attribute showing that this request already received its sequence id and request log
	 * line.
	 */
	public static final String KEY_FLAG = "gold.request.handled";
	public static final String KEY_FLAG_VALUE = "DONE";

	/**
	 * Computed on first use and then cached, so setting the generator or mapper after the first
	 * request no longer changes it.
	 */
	private Boolean runLoggerEnable;

	/**
	 * Defaults to the logger named "runlog"; setRunLoggerName or the three-argument constructor
	 * replaces it.
	 */
	private Logger runlogger = LoggerFactory.getLogger(RUN_LOG);

	private IDGenerator idGenerator;

	private RunLogTemplateMapper runLogTemplateMapper;

	public LocalLoggerInterceptor() {
	}

	public LocalLoggerInterceptor(int platId, String runLoggerName, IDGenerator idGen) {
		this.runlogger = LoggerFactory.getLogger(runLoggerName);
		idGenerator = idGen;
	}

	public void setRunLoggerName(String runLoggerName) {
		this.runlogger = LoggerFactory.getLogger(runLoggerName);
	}

	public IDGenerator getIdGenerator() {
		return idGenerator;
	}

	public void setIdGenerator(IDGenerator idGenerator) {
		this.idGenerator = idGenerator;
	}

	public RunLogTemplateMapper getRunLogTemplateMapper() {
		return runLogTemplateMapper;
	}

	public void setRunLogTemplateMapper(RunLogTemplateMapper runLogTemplateMapper) {
		this.runLogTemplateMapper = runLogTemplateMapper;
	}

	private boolean isRunLoggerEnable() {
		if (runLoggerEnable == null) {
			runLoggerEnable = (runlogger != null && idGenerator != null && runLogTemplateMapper != null);
		}
		return runLoggerEnable;
	}

	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		if (!isRunLoggerEnable()) {
			return true;
		}
		// Only the first pass stamps the request, so a forward that re-enters this interceptor
		// keeps the original accept time and sequence.
		if (request.getAttribute(KEY_FLAG) == null) {
			// 写日志
			WebUtils.setRequestAcceptTime(request);
			WebUtils.setRequestSequence(request, String.valueOf(idGenerator.next().id));
			request.setAttribute(KEY_FLAG, KEY_FLAG_VALUE);

			// The method returns true on every path, so logging never stops the handler from
			// running.
			try {
				logRequest(request);
			} catch (Exception ex) {
				logger.error("when log request!", ex);
			}
			return true;
		}
		return true;
	}

	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
		try {
			// The times are set before logReponse runs, so they are already on the request when
			// the response template is formatted.
			WebUtils.setRequestRespTime(request);
			WebUtils.setRequestCostTime(request);

			logReponse(request, response);
		} catch (Exception ex) {
			logger.error("when log response!", ex);
		}
	}

	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
	}

	/**
	 * log request
	 */
	private void logRequest(HttpServletRequest request) {
		if (isRunLoggerEnable()) {
			RunLogTemplate t = getRequestRunLogTemplate(request, runLogTemplateMapper);
			if (t != null) {
				// Lines go out at trace level, so they appear only when the run logger is enabled
				// for trace.
				runlogger.trace(t.formate(request, null, null));
			}
		}
	}

	/**
	 * log response
	 */
	private void logReponse(HttpServletRequest request, HttpServletResponse response) {
		if (isRunLoggerEnable()) {
			RunLogTemplate t = getResponseRunLogTemplate(request, runLogTemplateMapper);
			if (t != null) {
				runlogger.trace(t.formate(request, response, null));
			}
		}
	}

	/**
	 * 返回Request对应的request logtemplate
	 */
	protected RunLogTemplate getRequestRunLogTemplate(HttpServletRequest request, RunLogTemplateMapper runLogTemplateMapper) {
		String path = getTemplateKeys(request);
		// The mapper may return null for an unmapped path, and logRequest then writes nothing.
		return runLogTemplateMapper.getRequstRunLogTemplate(path);
	}

	/**
	 * 返回Request对应的response logtemplate
	 */
	protected RunLogTemplate getResponseRunLogTemplate(HttpServletRequest request, RunLogTemplateMapper runLogTemplateMapper) {
		String path = getTemplateKeys(request);
		return runLogTemplateMapper.getResponseRunLogTemplate(path);
	}

	protected String getTemplateKeys(HttpServletRequest request) {
		// Templates are keyed by servlet path alone, so path info and the query string do not
		// change the template chosen; subclasses can override this key.
		return request.getServletPath();
	}
}
