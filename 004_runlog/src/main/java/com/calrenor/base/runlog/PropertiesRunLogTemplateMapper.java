/*
 * Loads run-log templates from a properties file on the file system and serves them by path. init
 * reads the file and parse builds a fresh map keyed by the full property key; the volatile field
 * is then replaced in one assignment, so readers see either the old map or the new one. Keys must
 * end with ".req" or ".resp", and other keys are logged and skipped. A value starting with
 * "class:" names a template class to instantiate reflectively; otherwise the key suffix picks the
 * request or response template. Lookups append the suffix to the caller's path.
 */
package com.calrenor.base.runlog;

import com.calrenor.base.Reloadable;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * 使用properties配置文件管理RunLogTemplate
 * 
 */
public class PropertiesRunLogTemplateMapper implements RunLogTemplateMapper,
		Reloadable {

	protected Logger logger = LoggerFactory.getLogger(getClass());

	/** 输入日志配置文件 */
	String conf;

	/** 属性集合 */
	Properties props;

	/** RunLogTemplate的map集合 */
	volatile Map<String, RunLogTemplate> templates = new HashMap<String, RunLogTemplate>();

	public static final String VALUE_CLASS_PRE = "class:";

	/**
	 * 创建PropertiesRunLogTemplateMapper实例
	 * 
	 * @param propertiesFile
	 *            配置文件路径
	 */
	public PropertiesRunLogTemplateMapper(String propertiesFile) {
		this.conf = propertiesFile;
		init();
	}

	/**
	 * Synchronized so that reloads run one at a time; lookups take no lock and read whichever map
	 * the volatile field holds.
	 */
	public synchronized void reload() throws IOException {
		init();
	}

	/**
	 * Any failure, including an invalid template value, is only logged. templates is assigned only
	 * after a successful parse, so the previous map stays in use; at construction that map is
	 * empty.
	 */
	protected void init() {

		try {
			Resource res = new FileSystemResource(conf);
			Properties prop = PropertiesLoaderUtils.loadProperties(res);
			templates = parse(prop);
			if (templates.isEmpty()) {
				logger.warn("no RunLogTemplate found in conf: {}", conf);
			} else {
				logger.info("load RunLogTemplate found in conf [{}]: {}", conf,
						templates.keySet().toString());
			}
		} catch (Exception ex) {
			logger.error("Load RunLog Template File Error!->[{}]", conf, ex);
		}
	}

	protected Map<String, RunLogTemplate> parse(Properties props) {
		Map<String, RunLogTemplate> templates = new HashMap<String, RunLogTemplate>();
		if (props != null && props.size() > 0) {
			Set<Map.Entry<Object, Object>> propSet = props.entrySet();
			for (Map.Entry<Object, Object> entry : propSet) {
				String key = String.valueOf(entry.getKey());
				String value = String.valueOf(entry.getValue());
				if (!key.endsWith(KEY_SUFFIX_REQ)
						&& !key.endsWith(KEY_SUFFIX_RESP)) {
					logger.warn("ignore conf not end with [{}] or [{}]: {}={}",
							KEY_SUFFIX_REQ, KEY_SUFFIX_RESP, key, value);
					continue;
				}
				templates.put(key, parse(key, value));
			}
		}
		return templates;
	}

	public static final String KEY_SUFFIX_REQ = ".req";
	public static final String KEY_SUFFIX_RESP = ".resp";

	/**
	 * 构建RunLogTemplate
	 * 
	 * @param key
	 *            变量名
	 * @param value
	 *            变量值
	 * @return 日志映射模板RunLogTemplate
	 */
	protected RunLogTemplate parse(String key, String value) {
		RunLogTemplate template;
		// Example: "class:p.MyTemplate|${x}" builds p.MyTemplate through its public (String,
		// String) constructor, passing the key and "${x}". A value without '|' is rejected.
		if (value.startsWith(VALUE_CLASS_PRE)) {
			int idx = value.indexOf('|');
			if (idx < 0) {
				throw new IllegalArgumentException("invlid conf: " + key + "="
						+ value);
			}

			String clazzRunLogTemplate = value.substring(
					VALUE_CLASS_PRE.length(), idx);
			// value keeps the leading '|' here, and substring(1) drops it when the template is
			// built.
			value = value.substring(idx);
			try {
				Constructor<?> ctor = Class.forName(clazzRunLogTemplate)
						.getConstructor(String.class, String.class);
				template = (RunLogTemplate) ctor.newInstance(key,
						value.substring(1));
			} catch (Exception e) {
				throw new IllegalArgumentException("invlid conf: " + key + "="
						+ value, e);
			}
		} else if (key.endsWith(KEY_SUFFIX_REQ)) {
			template = new RequestRunLogTemplate(key, value);
		} else {
			// Keys that reach here from parse(Properties) end with .resp, so they get the template
			// that adds the status code.
			template = new ResponsetRunLogTemplate(key, value);
		}

		return template;
	}

	/**
	 * 通过关键字key获取请求的日志模板RunLogTemplate
	 * 
	 * @param requestParamKey
	 *            转发的请求路径
	 * @return 日志模板RunLogTemplate
	 */
	@Override
	public RunLogTemplate getRequstRunLogTemplate(String requestParamKey) {
		// A null path returns null instead of looking up "null.req".
		if (requestParamKey == null) {
			return null;
		}
		return templates.get(requestParamKey + KEY_SUFFIX_REQ);
	}

	/**
	 * 通过关键字key获取返回的日志模板RunLogTemplate
	 * 
	 * @param requestParamKey
	 *            转发的请求路径
	 * @return 日志模板RunLogTemplate
	 */
	@Override
	public RunLogTemplate getResponseRunLogTemplate(String requestParamKey) {
		if (requestParamKey == null) {
			return null;
		}
		return templates.get(requestParamKey + KEY_SUFFIX_RESP);
	}

	/**
	 * 对转发的请求路径是否包含在map中
	 * 
	 * @param realmMapping
	 *            转发的请求路径
	 * @return true:包含，false:不包含
	 */
	@Override
	public boolean isMatch(String realmMapping) {
		// e.g. "order" matches when "order.req" or "order.resp" is configured.
		return templates.containsKey(realmMapping + KEY_SUFFIX_REQ)
				|| templates.containsKey(realmMapping + KEY_SUFFIX_RESP);
	}

}
