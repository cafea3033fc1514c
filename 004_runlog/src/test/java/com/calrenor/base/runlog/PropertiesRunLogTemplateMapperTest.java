/*
 * Checks that the properties-backed mapper turns keys ending in .req and .resp into request and
 * response templates, and that a class: prefix in the value chooses the template type. It then
 * reloads twice: a good file replaces every earlier template, and a file with a bad entry leaves
 * the previous set in place.
 */
package com.calrenor.base.runlog;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.junit.Test;

public class PropertiesRunLogTemplateMapperTest {

	static void write(File f, String text) throws Exception {
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "ISO-8859-1");
		w.write(text);
		w.close();
	}

	@Test
	public void loadsReloadsAndKeepsOldTemplatesOnError() throws Exception {
		File f = File.createTempFile("runlog", ".properties");
		f.deleteOnExit();
		// The value for /b.req names ResponsetRunLogTemplate after class:, and the text after the
		// first | becomes the template, so "class:...|x|y" gives template "x|y". The key "ignored"
		// has no suffix and is dropped.
		write(f, "/a.req=in ${sequence}\n/a.resp=out\n/b.req=class:com.calrenor.base.runlog.ResponsetRunLogTemplate|x|y\nignored=1\n");
		PropertiesRunLogTemplateMapper m = new PropertiesRunLogTemplateMapper(f.getPath());

		assertTrue(m.getRequstRunLogTemplate("/a") instanceof RequestRunLogTemplate);
		assertTrue(m.getResponseRunLogTemplate("/a") instanceof ResponsetRunLogTemplate);
		assertEquals("in ${sequence}", ((AbstractRunLogTemplate) m.getRequstRunLogTemplate("/a")).getTemplateStr());
		RunLogTemplate b = m.getRequstRunLogTemplate("/b");
		assertTrue(b instanceof ResponsetRunLogTemplate);
		assertEquals("x|y", ((AbstractRunLogTemplate) b).getTemplateStr());
		assertFalse(m.isMatch("ignored"));
		assertTrue(m.isMatch("/a"));
		// /b has only a .req entry, so it has no response template.
		assertNull(m.getResponseRunLogTemplate("/b"));

		write(f, "/c.req=new\n");
		m.reload();
		assertNull(m.getRequstRunLogTemplate("/a"));
		assertNotNull(m.getRequstRunLogTemplate("/c"));

		// /e has an unclosed placeholder and /f names an unknown class, so the reload is rejected
		// as a whole. /c from the earlier load survives, and /d is not added even though it is
		// valid.
		write(f, "/d.req=ok\n/e.req=${broken\n/f.req=class:no.Such|x\n");
		m.reload();
		assertNotNull(m.getRequstRunLogTemplate("/c"));
		assertNull(m.getRequstRunLogTemplate("/d"));
	}
}
