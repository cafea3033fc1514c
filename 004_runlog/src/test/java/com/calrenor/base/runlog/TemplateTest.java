/*
 * Pins down the template syntax. $$ stands for one dollar, a $ that does not start ${ stays
 * literal, and ${...} reads a property with an optional type, parameters and default. Malformed
 * placeholders fail when the template is constructed.
 */
package com.calrenor.base.runlog;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TemplateTest {

	static String format(String template, Map<String, Object> props) {
		return new RequestRunLogTemplate("k", template).format(props);
	}

	@Test
	public void literalsAndDollars() {
		Map<String, Object> none = Collections.emptyMap();
		// "a$$b" collapses to "a$b", while a $ followed by a space or at the end of the text is
		// kept as is.
		assertEquals("a$b c$ d$", format("a$$b c$ d$", none));
		assertEquals("$x", format("$x", none));
		assertEquals("plain", format("plain", none));
	}

	@Test
	public void propertiesPathsTypesAndDefaults() {
		Map<String, Object> props = new HashMap<String, Object>();
		Map<String, String> req = new HashMap<String, String>();
		req.put("a", "1");
		props.put("req", req);
		props.put("datetime", new Date(0));
		props.put("n", 5);
		// req/a walks into the nested map. %3A stands for the colon that would otherwise split the
		// placeholder fields, giving the pattern yyyy:MM. ${req:counter} counts the one entry in
		// req.
		String t = "${n}|${req/a}|${req/b:str::none}|${missing::x:y}|${datetime:date:yyyy%3AMM:}|${req:counter}";
		String expectedYear = new java.text.SimpleDateFormat("yyyy:MM").format(new Date(0));
		assertEquals("5|1|none||" + expectedYear + "|1", format(t, props));
	}

	@Test
	public void badTemplatesThrow() {
		// The strings are rejected in turn for a blank name, an empty placeholder, a missing
		// closing brace, an unknown type, and a date with no pattern.
		for (String bad : new String[] { "a ${ :str}", "${}", "x ${unclosed", "${a:nosuchtype}", "${a:date}" }) {
			try {
				new RequestRunLogTemplate("k", bad);
				fail(bad);
			} catch (RuntimeException expected) {
			}
		}
	}
}
