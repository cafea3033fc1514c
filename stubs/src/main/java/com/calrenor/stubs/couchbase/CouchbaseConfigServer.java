package com.calrenor.stubs.couchbase;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN, not a Couchbase server: it serves only the cluster-configuration REST side that a
 * CouchbaseClient reads when it connects, and tells it that bucket "default" is a memcached-type
 * bucket living on a real memcached. memcached stores all the data.
 * <p>
 * Settings (system properties): couchbase.stub.port (default 8091) for this server,
 * memcached.address (default 127.0.0.1:11211) for the data. Start it with
 * {@code java -cp stubs/target/classes com.calrenor.stubs.couchbase.CouchbaseConfigServer}.
 */
public class CouchbaseConfigServer {

	public static final String BUCKET = "default";

	private final HttpServer server;
	private final ExecutorService executor;
	private final CountDownLatch stopped = new CountDownLatch(1);
	private final String bucketJson;

	public CouchbaseConfigServer(int port, String memcachedHost, int memcachedPort) throws IOException {
		server = HttpServer.create(new InetSocketAddress(memcachedHost, port), 0);
		bucketJson = "{\"name\":\"" + BUCKET + "\",\"streamingUri\":\"/pools/default/bucketsStreaming/" + BUCKET
				+ "\",\"nodes\":[{\"hostname\":\"" + memcachedHost + ":" + server.getAddress().getPort()
				+ "\",\"ports\":{\"direct\":" + memcachedPort + ",\"proxy\":0}}]}";
		answer("/pools", "{\"pools\":[{\"name\":\"default\",\"uri\":\"/pools/default\","
				+ "\"streamingUri\":\"/poolsStreaming/default\"}]}");
		answer("/pools/default", "{\"buckets\":{\"uri\":\"/pools/default/buckets\"}}");
		answer("/pools/default/buckets", "[" + bucketJson + "]");
		server.createContext("/pools/default/bucketsStreaming/" + BUCKET, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				// The client reads the configuration, waits for the terminator, and keeps the
				// connection open to hear of changes: there are none.
				ex.sendResponseHeaders(200, 0);
				OutputStream out = ex.getResponseBody();
				out.write(bucketJson.getBytes("UTF-8"));
				out.flush();
				out.write("\n\n\n\n".getBytes("UTF-8"));
				out.flush();
				try {
					stopped.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				ex.close();
			}
		});
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "couchbase-config-stub");
				t.setDaemon(true);
				return t;
			}
		});
		server.setExecutor(executor);
	}

	private void answer(final String path, String json) throws IOException {
		final byte[] body = json.getBytes("UTF-8");
		server.createContext(path, new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				if (!ex.getRequestURI().getPath().equals(path)) {
					ex.sendResponseHeaders(404, -1);
				} else {
					ex.getResponseHeaders().set("Content-Type", "application/json");
					ex.sendResponseHeaders(200, body.length);
					ex.getResponseBody().write(body);
				}
				ex.close();
			}
		});
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		stopped.countDown();
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		String[] memcached = System.getProperty("memcached.address", "127.0.0.1:11211").split(":");
		CouchbaseConfigServer s = new CouchbaseConfigServer(Integer.getInteger("couchbase.stub.port", 8091), memcached[0],
				Integer.parseInt(memcached[1]));
		s.start();
		System.out.println("Couchbase configuration stand-in on http://" + memcached[0] + ":" + s.getPort()
				+ "/pools, bucket \"default\" on memcached " + memcached[0] + ":" + memcached[1]);
		s.stopped.await();
	}
}
