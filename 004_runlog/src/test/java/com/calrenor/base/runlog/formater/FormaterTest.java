/*
 * Runs each formatter on the kind of value it expects and on another kind, where it falls back to
 * its default text. It also checks that the factory builds formatters by name and throws for an
 * unknown name or for a blank pattern or field list.
 */
package com.calrenor.base.runlog.formater;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FormaterTest {

	/**
	 * Builds an insertion-ordered map from alternating keys and values, so the joined output below
	 * has a fixed order.
	 */
	static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}

	@Test
	public void eachFormaterOnItsInputAndAnother() {
		assertEquals("d", new StrFormater(null, "d").formate(null));
		// A null value gives the default "d", while 5 prints as "5".
		assertEquals("5", new StrFormater(null, "d").formate(5));

		DateFormater date = new DateFormater("yyyy", "d");
		assertEquals(new java.text.SimpleDateFormat("yyyy").format(new Date(0)), date.formate(new Date(0)));
		// A long 0 prints the same as new Date(0). A String is not treated as a date and yields
		// the default.
		assertEquals(date.formate(new Date(0)), date.formate(0L));
		assertEquals("d", date.formate("1970"));

		List<Map<String, String>> rows = Arrays.asList(map("a", "1", "b", "2"), map("a", "3"));
		ListFormater list = new ListFormater("a, b", "d");
		// Rows are joined with ' and each row's fields with ^. The names in "a, b" are trimmed,
		// and the second row's missing b prints as null. An empty list gives "", and a map is not
		// a list, so it gets "d".
		assertEquals("1^2'3^null", list.formate(rows));
		assertEquals("", list.formate(Arrays.asList()));
		assertEquals("d", list.formate(map("a", "1")));

		// With the names a,c, the listed keys print in that order as key^value pairs, and the
		// absent c shows null. With null params, every entry prints. A list is not a map, so it
		// gets "d".
		assertEquals("a^1'c^null", new MapFormater("a,c", "d").formate(map("a", "1", "b", "2")));
		assertEquals("a^1'b^2", new MapFormater(null, "d").formate(map("a", "1", "b", "2")));
		assertEquals("d", new MapFormater(null, "d").formate(rows));

		CounterFormater counter = new CounterFormater(null, null);
		// Counter gives the size of a list or a map, and 0 for null or any other value.
		assertEquals("2", counter.formate(rows));
		assertEquals("1", counter.formate(new HashMap<String, String>(map("a", "1"))));
		assertEquals("0", counter.formate(null));
		assertEquals("0", counter.formate("x"));
	}

	@Test
	public void blankParamsRejected() {
		for (String name : new String[] { "date", "list" }) {
			try {
				FormaterFactory.getInstance().newFormater(name, " ", null);
				fail(name);
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test
	public void factoryBuildsNamedFormaters() {
		FormaterFactory f = FormaterFactory.getInstance();
		assertTrue(f.newFormater("str", null, "") instanceof StrFormater);
		assertTrue(f.newFormater("date", "yyyy", "") instanceof DateFormater);
		assertTrue(f.newFormater("list", "a", "") instanceof ListFormater);
		assertTrue(f.newFormater("map", null, "") instanceof MapFormater);
		assertTrue(f.newFormater("counter", null, "") instanceof CounterFormater);
		try {
			f.newFormater("nosuch", null, "");
			fail();
		} catch (RuntimeException expected) {
		}
	}
}
