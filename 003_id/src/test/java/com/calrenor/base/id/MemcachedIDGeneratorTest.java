/*
 * Checks that MemcachedIDGenerator takes ids by incrementing a memcached counter named by its
 * type. A counter set to 41 yields 42 and then 43, and a key that was never set makes next()
 * throw.
 */
package com.calrenor.base.id;

import static org.junit.Assert.*;

import net.spy.memcached.AddrUtil;
import net.spy.memcached.MemcachedClient;

import org.junit.Test;

public class MemcachedIDGeneratorTest {

	@Test
	public void countsUpFromSetValueAndFailsOnUnsetKey() throws Exception {
		MemcachedClient mc = new MemcachedClient(AddrUtil.getAddresses(System.getProperty("memcached.address", "127.0.0.1:11211")));
		try {
			String type = "idgen" + System.nanoTime();
			// Stored as a decimal string, the form memcached incr works on; get() waits for the
			// write to finish.
			mc.set(type, 0, "41").get();
			MemcachedIDGenerator g = new MemcachedIDGenerator(mc, type);
			assertEquals(42, g.next().id);
			assertEquals(43, g.next().id);
			try {
				new MemcachedIDGenerator(mc, type + ".unset").next();
				fail();
			} catch (RuntimeException expected) {
			}
		} finally {
			mc.shutdown();
		}
	}
}
