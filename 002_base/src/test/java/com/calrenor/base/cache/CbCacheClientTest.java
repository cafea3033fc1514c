/*
 * Runs CbCacheClient end to end. A CouchbaseConfigServer stub answers the Couchbase client's
 * config requests and points it at the memcached named by memcached.address. set, get, cas and
 * incr are then checked against that server.
 */
package com.calrenor.base.cache;

import static org.junit.Assert.*;

import java.net.URI;
import java.util.Arrays;

import org.junit.Test;

import com.calrenor.stubs.couchbase.CouchbaseConfigServer;
import com.couchbase.client.CouchbaseClient;

public class CbCacheClientTest {

    @Test
    public void runsOnCouchbaseStandInAndMemcached() throws Exception {
        // memcached.address must have the form host:port, and the host is reused in the client's
        // bootstrap URI.
        String[] memcached = System.getProperty("memcached.address", "127.0.0.1:11211").split(":");
        // The stub listens on couchbase.stub.port (default 8091) and is told which memcached host
        // and port to hand out.
        CouchbaseConfigServer stub = new CouchbaseConfigServer(Integer.getInteger("couchbase.stub.port", 8091),
                memcached[0], Integer.parseInt(memcached[1]));
        stub.start();
        // Set before the client is built, so that it bootstraps from the stub's HTTP /pools
        // address.
        System.setProperty("cbclient.disableCarrierBootstrap", "true");
        // Connects to the bucket named default with an empty password.
        CouchbaseClient client = new CouchbaseClient(
                Arrays.asList(URI.create("http://" + memcached[0] + ":" + stub.getPort() + "/pools")), "default", "");
        try {
            CacheClient c = new CbCacheClient(client);
            // The nanoTime prefix keeps keys unique between runs against a shared memcached.
            String p = "cb" + System.nanoTime() + ".";
            assertTrue(c.set(p + "s", "v", 60));
            assertEquals("v", c.get(p + "s"));
            assertTrue(c.cas(p + "s", "w", LocalCacheClientTest.APPEND));
            assertEquals("vw", c.get(p + "s"));
            // incr on a missing key seeds it with the default 5 and returns 5; the next call adds
            // 2, giving 7.
            assertEquals(5, c.incr(p + "n", 2, 5));
            assertEquals(7, c.incr(p + "n", 2));
        } finally {
            client.shutdown();
            stub.stop();
        }
    }
}
