/*
 * Drives a one-endpoint controller through MockMvc with the interceptor attached and captures
 * standard output. It then checks that the request and response lines both appear carrying one
 * shared sequence number. The second test shows that an interceptor with neither an ID generator
 * nor a template mapper still lets requests reach the controller.
 */
package com.calrenor.base.runlog.interceptor;

import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

import com.calrenor.base.id.BitTimeIDGenerator;
import com.calrenor.base.runlog.PropertiesRunLogTemplateMapper;

public class LocalLoggerInterceptorTest {

	@RestController
	static class Hello {
		@GetMapping("/hello")
		String hello() {
			return "hi";
		}
	}

	@Test
	public void requestAndResponseLinesShareTheSequence() throws Exception {
		File conf = File.createTempFile("runlog", ".properties");
		conf.deleteOnExit();
		FileWriter w = new FileWriter(conf);
		// Both keys start with /hello, matching the servlet path set on the request. ${req:map}
		// prints the query parameters as key^value pairs joined by '.
		w.write("/hello.req=REQ ${sequence} ${method} ${requri} ${req:map}\n/hello.resp=RESP ${sequence} ${retcode} ${costTime}\n");
		w.close();
		LocalLoggerInterceptor interceptor = new LocalLoggerInterceptor();
		interceptor.setIdGenerator(new BitTimeIDGenerator("test", 3));
		interceptor.setRunLogTemplateMapper(new PropertiesRunLogTemplateMapper(conf.getPath()));
		MockMvc mvc = MockMvcBuilders.standaloneSetup(new Hello()).addInterceptors(interceptor).build();

		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// The assertion reads the runlog lines from standard output, so System.out is swapped for
		// a buffer. The finally block restores it even if the request throws.
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			// The servletPath is set to /hello so the request's path matches the /hello keys in
			// the file. The parameters a=1 and b=2 should appear as a^1'b^2.
			mvc.perform(get("/hello").servletPath("/hello").param("a", "1").param("b", "2")).andExpect(status().isOk());
		} finally {
			System.setOut(out);
		}
		String log = captured.toString("UTF-8");
		// DOTALL lets .* span any lines between the two entries. Group 1 and group 2 capture the
		// request and response sequence numbers.
		Matcher m = Pattern.compile("runlog - REQ (\\d+) GET /hello a\\^1'b\\^2\\s+.*runlog - RESP (\\d+) 200 \\d+", Pattern.DOTALL)
				.matcher(log);
		assertTrue(log, m.find());
		// Equal groups show that the response line reuses the sequence of its request.
		assertEquals(m.group(1), m.group(2));
	}

	@Test
	public void interceptorWithoutGeneratorOrMapperLetsRequestsThrough() throws Exception {
		MockMvc mvc = MockMvcBuilders.standaloneSetup(new Hello()).addInterceptors(new LocalLoggerInterceptor()).build();
		mvc.perform(get("/hello").servletPath("/hello")).andExpect(status().isOk());
	}
}
