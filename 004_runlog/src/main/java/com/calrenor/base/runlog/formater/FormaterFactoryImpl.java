/*
 * Builds formatters by name from a classpath properties file that maps each name to a Formater
 * class. The constructor reads every copy of that file the class loader can see and merges them,
 * rejecting a name defined twice. It then resolves each class's public (String, String)
 * constructor into a map. newFormater looks a name up there and calls that constructor with the
 * param and default. A missing file, a blank entry, a bad class or a duplicate name all throw a
 * RuntimeException, so configuration errors surface when the factory is first created.
 */
package com.calrenor.base.runlog.formater;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class FormaterFactoryImpl extends FormaterFactory {

	/**
	 * The name is dotted, not slash-separated, so the lookup is for one file at the classpath root
	 * named after this class.
	 */
	public static final String conf = FormaterFactoryImpl.class.getName() + ".properties";

	/**
	 * 格式为 [format名称->Formater构造函数]
	 */
	Map<String, Constructor<? extends Formater>> formaterConstructors;
	protected Properties prop;

	public FormaterFactoryImpl() {
		Properties p = loadProperties(conf);
		init(p);
	}

	public Formater newFormater(String name, String param, String defV) {
		if (name == null) {
			throw new NullPointerException();
		}
		Constructor<? extends Formater> c = formaterConstructors.get(name);
		if (c == null) {
			throw new RuntimeException("no formater found for [" + name + "]");
		}
		try {
			// Each call builds a fresh instance; constructor failures, such as a blank param for a
			// date formatter, come back wrapped by reflection and are rethrown with the formatter
			// name.
			return c.newInstance(param, defV);
		} catch (Exception e) {
			throw new RuntimeException("when create formater [" + name + "], " + e.getMessage(), e);
		}
	}

	/**
	 * 初始化格式化配置
	 */
	@SuppressWarnings("unchecked")
	protected void init(Properties p) {
		// An empty result means no file was found or all were empty; failing here stops
		// newFormater from running against an empty map.
		if (p.isEmpty()) {
			throw new RuntimeException("conf: " + conf + " not found or no properties loaded.");
		}
		Enumeration<String> names = (Enumeration<String>)p.propertyNames();
		Map<String, Constructor<? extends Formater>> formaterConstructors = new HashMap<String, Constructor<? extends Formater>>();
		while (names.hasMoreElements()) {
			String k = names.nextElement();
			String v = p.getProperty(k);
			// Blank names or class names become null and are rejected, so an entry such as "name="
			// fails instead of mapping to nothing.
			k = StringUtils.trimToNull(k);
			v = StringUtils.trimToNull(v);

			if (k == null || v == null) {
				throw new RuntimeException("conf: [" + conf + "] has invlid property [" + k + "=" + v + "]");
			}
			formaterConstructors.put(k, getFormaterConstructor(k, v));
		}
		// The map is assigned only after every entry resolved, so a failure never leaves a partial
		// map in place.
		this.formaterConstructors = formaterConstructors;
	}

	/**
	 * 类名得到Formater的构造函数
	 */
	@SuppressWarnings("unchecked")
	private Constructor<? extends Formater> getFormaterConstructor(String k, String v) {
		try {
			Class c = Class.forName(v);
			// A class that does not implement Formater falls through to the error below; one
			// without a public (String, String) constructor fails inside getConstructor.
			if (Formater.class.isAssignableFrom(c)) {
				return c.getConstructor(String.class, String.class);
			}
		} catch (Exception e) {
			throw new RuntimeException("conf: [" + conf + "] has invlid property [" + k + "=" + v + "], "
					+ e.getMessage(), e);
		}
		throw new RuntimeException("conf: [" + conf + "] has invlid property [" + k + "=" + v
				+ "], may not a instance class of Formater");
	}

	/**
	 * 装载properites
	 */
	protected Properties loadProperties(String classPathFile) {
		Properties p = new Properties();
		try {
			// Every matching resource across jars is read, so several modules can each contribute
			// formatter names.
			Enumeration<URL> urls = this.getClass().getClassLoader().getResources(classPathFile);
			if (urls != null) {
				while (urls.hasMoreElements()) {
					URL url = urls.nextElement();
					Properties tmp = new Properties();
					try {
						InputStream in = url.openStream();
						try {
							tmp.load(in);
						} finally {
							try {
								in.close();
							} catch (Exception e) {
								// do nothing
							}
						}
					} catch (Exception e) {
						throw new RuntimeException("when loading conf:" + conf + ", url:" + url, e);
					}
					merge(p, tmp);
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("when loading conf:" + conf, e);
		}
		return p;
	}

	/**
	 * 配置合并
	 */
	protected void merge(Properties p, Properties tmp) {
		// A later file may add names but may not redefine one already loaded, so the result does
		// not depend on classpath order.
		if (p.isEmpty()) {
			p.putAll(tmp);
		} else {
			for (String k : tmp.stringPropertyNames()) {
				if (p.containsKey(k)) {
					throw new RuntimeException("duplicate key:" + k);
				}
			}
			p.putAll(tmp);
		}
	}

}
