/*
 * Renders one log line from a template string such as "${remoteip} ${method} ${requri}". The
 * constructor splits the template once into literal fragments and ${...} references. formate asks
 * the subclass for a parameter map through prepareRequestParams, then format walks the fragments
 * and evaluates each reference as a JXPath expression against that map. The two lists run in step:
 * each null fragment consumes the next PropertyRef, so parseTemplate must add to both in the same
 * order.
 */
package com.calrenor.base.runlog;

import com.calrenor.base.runlog.formater.Formater;
import com.calrenor.base.runlog.formater.FormaterFactory;
import com.calrenor.base.runlog.formater.StrFormater;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathNotFoundException;
import org.apache.commons.lang3.StringUtils;

public abstract class AbstractRunLogTemplate implements RunLogTemplate {

	protected String templateStr;

	protected String key;

	// 模板片段，null 表示此处为属性引用
	private List<String> fragments = new ArrayList<String>();
	private List<PropertyRef> propertyRefs = new ArrayList<PropertyRef>();

	public AbstractRunLogTemplate(String key, String templateStr) {
		this.templateStr = templateStr;
		this.key = key;

		// Parsing happens here, so a missing closing brace or an empty name makes construction
		// fail rather than the first format call.
		parseTemplate(templateStr, fragments, propertyRefs);
	}

	@Override
	public String formate(HttpServletRequest request,
			HttpServletResponse response, Throwable e) {

		Map<String, Object> params = prepareRequestParams(request, response, e);

		return format(params);
	}

	/**
	 * 从请求参数中准备要输出的参数
	 */
	protected abstract Map<String, Object> prepareRequestParams(
			HttpServletRequest request, HttpServletResponse response,
			Throwable e);

	/**
	 * Parses one reference body of the form name[:type[:params[:def]]]. Splitting keeps empty
	 * tokens, so "x::p" yields a blank type and "x:t::-" yields params "" and def "-". A blank
	 * name throws NullPointerException.
	 */
	protected static class PropertyRef {
		public static final Formater DEF_FORMATER = new StrFormater(null, "");
		public String xpath;
		public String formaterType = "str";
		public String formaterParams = null;
		public String def = "";

		public Formater formater = PropertyRef.DEF_FORMATER;

		public PropertyRef(String property) {
			String[] params = StringUtils.splitByWholeSeparatorPreserveAllTokens(
					property, ":");
			if (params == null || params.length == 0) {
				throw new NullPointerException("no key in: " + property);
			}
			xpath = StringUtils.trimToNull(params[0]);
			if (xpath == null) {
				throw new NullPointerException("no key in: " + property);
			}

			if (params.length > 1) {
				formaterType = StringUtils.trimToNull(params[1]);
				// A blank type returns early: formaterType is left null, the default formater
				// stays, and any params or default after it are ignored.
				if (formaterType == null) {
					return;
				}

				if (params.length > 2) {
					formaterParams = getValue(params[2], property);
				}

				if (params.length > 3) {
					def = getValue(params[3], property);
				}

				formater = FormaterFactory.getInstance().newFormater(
						formaterType, formaterParams, def);
			}

		}

		/**
		 * Only values containing '%' are URL-decoded as UTF-8, which lets a colon be written as
		 * %3A without splitting the reference; a '+' becomes a space only in that case.
		 */
		private String getValue(String value, String base) {
			if (value != null) {
				if (value.indexOf('%') >= 0) {
					try {
						value = URLDecoder.decode(value, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						throw new RuntimeException("invalid params in: " + base,
								e);
					}
				}
			}
			return value;
		}

		public String formate(JXPathContext context) {
			Object value = null;
			try {
				value = context.getValue(xpath);
			} catch (JXPathNotFoundException e) {
				// 路径不存在时按 null 交给格式化器处理
			}
			return formater.formate(value);
		}
	}

	/**
	 * With no references no JXPath context is built, and the passed map is never read.
	 */
	public String format(Map<String, Object> properties) {
		StringBuilder sb = new StringBuilder();
		Iterator<String> fragIt = fragments.iterator();
		Iterator<PropertyRef> propIt = propertyRefs.iterator();

		JXPathContext context = null;
		if (!propertyRefs.isEmpty()) {
			context = JXPathContext.newContext(properties);
		}
		while (fragIt.hasNext()) {
			Object frag = fragIt.next();
			if (frag == null) {
				PropertyRef propertyRef = propIt.next();
				frag = propertyRef.formate(context);
			}
			sb.append(frag);
		}
		return sb.toString();
	}

	/**
	 * 解析名称
	 * 
	 * @param value
	 *            ${name[:format:params:def]} : 名称 name, 格式化类型 formaet, 默认值 def
	 */
	protected void parseTemplate(String value, List<String> fragments,
			List<PropertyRef> propertyRefs) {
		// Trace for "a$$b${x}$": the fragments become "a", "$", "b", null, "" and "$", with one
		// PropertyRef for x. "$$" is an escaped dollar, a trailing "$" stays literal, "$" before
		// any other character keeps both characters, and the empty literal appends nothing.
		int pos = 0, prev = pos;
		while ((pos = value.indexOf("$", prev)) >= 0) {
			// 有$ 字符
			// 之前有内容，保留之前内容
			if (pos > 0) {
				fragments.add(value.substring(prev, pos));
			}
			if (pos == value.length() - 1) {
				// $ 为最后，为字符常数
				fragments.add("$");
				prev = pos + 1;
				continue;
			}
			if (value.charAt(pos + 1) != '{') {
				// 不是$使用，为普通内容
				if (value.charAt(pos + 1) == '$') {
					// $$ 为$常数
					fragments.add("$");
					prev = pos + 2;
				} else {
					// 无意义字符串保留
					fragments.add(value.substring(pos, pos + 2));
					prev = pos + 2;
				}
				continue;
			}
			// 是$属性使用
			int endName = value.indexOf('}', pos);
			// The first '}' after the dollar ends the name, so a reference body cannot itself
			// contain '}'.
			if (endName < 0) {
				throw new RuntimeException("Syntax error in property: " + value);
			}
			String propertyName = value.substring(pos + 2, endName);

			fragments.add(null);
			propertyRefs.add(new PropertyRef(propertyName));

			prev = endName + 1;
		}

		// 之后没有属性内容，保留之后内容
		if (prev < value.length()) {
			fragments.add(value.substring(prev));
		}

	}

	public String getTemplateStr() {
		return templateStr;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + " [key=" + key
				+ ", templateStr=" + templateStr + "]";
	}

}
