/*
 * Starts Spring MVC inside an embedded Jetty with one /hello endpoint, and LocalLoggerInterceptor
 * logs each call from a template file. main wraps an annotation config context around WebConfig,
 * hands it to a DispatcherServlet, and then blocks on the server. When Spring asks WebConfig for
 * interceptors, it builds one with an ID generator and a mapper whose file path comes from
 * runLogConf. If no file can be found, that lookup throws while Spring sets up MVC rather than
 * when a request arrives.
 */
package com.calrenor.example;

import java.io.File;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import com.calrenor.base.id.BitTimeIDGenerator;
import com.calrenor.base.runlog.PropertiesRunLogTemplateMapper;
import com.calrenor.base.runlog.interceptor.LocalLoggerInterceptor;

/**
 * Spring MVC on an embedded Jetty at 127.0.0.1 (port: setting example.port, default 8080), with
 * LocalLoggerInterceptor writing the "runlog" lines of runlog.properties (setting runlog.conf).
 */
public class RunLogExample {

	@RestController
	public static class HelloController {
		@GetMapping("/hello")
		public String hello(@RequestParam(defaultValue = "world") String name) {
			return "hello " + name + "\n";
		}
	}

	@Configuration
	@EnableWebMvc
	public static class WebConfig implements WebMvcConfigurer {

		@Bean
		public HelloController helloController() {
			return new HelloController();
		}

		@Override
		public void addInterceptors(InterceptorRegistry registry) {
			LocalLoggerInterceptor interceptor = new LocalLoggerInterceptor();
			interceptor.setIdGenerator(new BitTimeIDGenerator("runlog", 1));
			interceptor.setRunLogTemplateMapper(new PropertiesRunLogTemplateMapper(runLogConf()));
			registry.addInterceptor(interceptor);
		}
	}

	/**
	 * A runlog.conf system property wins. Otherwise the classpath resource is turned into a file
	 * path, which needs a file: URI, so a resource packed in a jar fails. A missing resource makes
	 * getResource return null. Either failure is caught and rethrown as IllegalStateException.
	 */
	static String runLogConf() {
		String conf = System.getProperty("runlog.conf");
		if (conf != null) {
			return conf;
		}
		try {
			return new File(RunLogExample.class.getResource("/runlog.properties").toURI()).getPath();
		} catch (Exception e) {
			throw new IllegalStateException("runlog.properties not found, set runlog.conf", e);
		}
	}

	public static void main(String[] args) throws Exception {
		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.register(WebConfig.class);
		ServletContextHandler handler = new ServletContextHandler();
		// Mapping the DispatcherServlet to / sends every path through Spring's dispatcher.
		handler.addServlet(new ServletHolder(new DispatcherServlet(context)), "/");
		Server server = new Server(new java.net.InetSocketAddress("127.0.0.1", Integer.getInteger("example.port", 8080)));
		server.setHandler(handler);
		server.start();
		System.out.println("listening on http://127.0.0.1:" + server.getURI().getPort() + "/hello");
		// join keeps main waiting until the server stops.
		server.join();
	}
}
