package com.calrenor.base.cache;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.BinaryConnectionFactory;
import net.spy.memcached.MemcachedClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SpyMemcachedCacheClientTest {

    /**
     * Opened once before the tests run and shut down after they finish.
     */
    static MemcachedClient mc;

    @BeforeClass
    public static void connect() throws Exception {
        mc = new MemcachedClient(new BinaryConnectionFactory(), AddrUtil.getAddresses(System.getProperty("memcached.address", "127.0.0.1:11211")));
    }

    @AfterClass
    public static void close() {
        mc.shutdown();
    }

    @Test
    public void cacheCallsOnRealMemcached() {
        CacheClient c = new SpyMemcachedCacheClient(mc);
        String p = "spy" + System.nanoTime() + ".";
        assertTrue(c.set(p + "s", "v"));
        assertEquals("v", c.get(p + "s"));
        assertTrue(c.add(p + "a", "1", 60));
        // This add fails because "a" already holds "1", which is why the cas that follows merges
        // into "1".
        assertFalse(c.add(p + "a", "2"));
        assertTrue(c.cas(p + "a", "b", LocalCacheClientTest.APPEND));
        // The key does not exist yet, so doAdd stores "x" with a 60-second expiry.
        assertTrue(c.cas(p + "new", "x", 60, LocalCacheClientTest.APPEND));
        assertEquals("1b", c.get(p + "a"));
        assertEquals("x", c.get(p + "new"));
        // A new counter is seeded at 10 and returned as it is; then 10 + 1 = 11, then 11 - 3 = 8.
        assertEquals(10, c.incr(p + "n", 1, 10));
        assertEquals(11, c.incr(p + "n", 1));
        assertEquals(8, c.decr(p + "n", 3, 0, 60));
        assertTrue(c.setNumber(p + "num", 42));
        assertEquals(Long.valueOf(42), c.getNumber(p + "num"));
        assertEquals(Long.valueOf(42), c.getNumbers(Arrays.asList(p + "num", p + "none")).get(p + "num"));
        Map<String, Object> m = c.multiGet(Arrays.asList(p + "s", p + "none"));
        // The missing key is absent from the map, so only the single hit remains.
        assertEquals(Collections.singletonMap(p + "s", "v"), m);
        assertTrue(c.touch(p + "s", 60));
        assertEquals("v", c.getAndTouch(p + "s", 60));
        // After delete, get returns null.
        assertTrue(c.delete(p + "s"));
        assertNull(c.get(p + "s"));
    }
}
