/*
 * Exercises LocalCacheClient, an in-process cache whose constructor argument is its capacity,
 * against the CacheClient contract. The tests cover expiry in seconds, add only when a key is
 * absent or expired, counters with and without defaults, CAS through a confirmer, eviction order
 * when the cache is full, and bulk reads that leave out missing keys. APPEND is reused by the
 * memcached and Couchbase tests, so every client is checked against the same merge rule.
 */
package com.calrenor.base.cache;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LocalCacheClientTest {

    /** appends the param to the cached value, or adds the param itself */
    static final CacheClient.CasConfirmer<String> APPEND = new CacheClient.CasConfirmer<String>() {
        // casCount is ignored here; any non-null result is stored as the new value.
        public String confirm(String value, String param, int casCount) {
            return value + param;
        }

        // Called when the key is absent or expired, so param alone becomes the value.
        public String doAdd(String param) {
            return param;
        }
    };

    @Test
    public void expiryAndAdd() throws Exception {
        LocalCacheClient c = new LocalCacheClient(10);
        // Expiry is in seconds, so this entry lives for about one second.
        c.set("s", "v", 1);
        // No expire argument means the entry never expires, as the read after the sleep shows.
        c.set("forever", "f");
        assertTrue(c.add("a", "1", 1));
        // add fails while a live entry exists and leaves that entry unchanged.
        assertFalse(c.add("a", "2"));
        assertEquals("1", c.get("a"));
        // Returns the value and sets a new one-second expiry, which has also run out by the time
        // of the later read.
        assertEquals("v", c.getAndTouch("s", 1));
        Thread.sleep(1100);
        assertNull(c.get("s"));
        assertEquals("f", c.get("forever"));
        // Once the one-second "a" entry has lapsed, add succeeds again.
        assertTrue(c.add("a", "3"));
        assertEquals("3", c.get("a"));
    }

    @Test
    public void incrDecrWithAndWithoutDefault() {
        LocalCacheClient c = new LocalCacheClient(10);
        // Without a default, incr on a missing key returns -1 and stores nothing.
        assertEquals(-1, c.incr("n", 1));
        assertNull(c.get("n"));
        // With a default, a missing counter starts at 10 rather than at 10 + 5.
        assertEquals(10, c.incr("n", 5, 10));
        assertEquals(15, c.incr("n", 5));
        // 15 - 3 = 12; the default and the expiry apply only when the key is missing.
        assertEquals(12, c.decr("n", 3, 0, 60));
        // For a missing key the default -2 is stored as it is, with nothing subtracted.
        assertEquals(-2, c.decr("m", 2, -2));
        assertTrue(c.setNumber("k", 7));
        assertEquals(Long.valueOf(7), c.getNumber("k"));
    }

    @Test
    public void casConfirmDoAddAndAbort() {
        LocalCacheClient c = new LocalCacheClient(10);
        // The first cas on a missing key goes through doAdd and stores "a"; the second merges,
        // giving "ab".
        assertTrue(c.cas("k", "a", APPEND));
        assertTrue(c.cas("k", "b", APPEND));
        assertEquals("ab", c.get("k"));
        // A confirm that returns null aborts: cas returns false and the stored value stays as it
        // was.
        assertFalse(c.cas("k", "x", new CacheClient.CasConfirmer<String>() {
            public String confirm(String value, String param, int casCount) {
                return null;
            }

            public String doAdd(String param) {
                return param;
            }
        }));
        assertEquals("ab", c.get("k"));
    }

    @Test
    public void casOnExpiredEntryAddsAnew() throws Exception {
        LocalCacheClient c = new LocalCacheClient(10);
        c.set("k", "old", 1);
        Thread.sleep(1100);
        // An expired entry is treated as missing, so doAdd runs and nothing is appended to "old".
        assertTrue(c.cas("k", "new", APPEND));
        assertEquals("new", c.get("k"));
    }

    @Test
    public void evictionTakesExpiredBeforeEldest() throws Exception {
        // Capacity 2, so inserting a third key forces an eviction.
        LocalCacheClient c = new LocalCacheClient(2);
        c.set("old", "1");
        c.set("short", "2", 1);
        Thread.sleep(1100);
        // With the cache full, the expired "short" entry is dropped rather than the eldest "old".
        c.set("c", "3");
        assertEquals("1", c.get("old"));
        // No expired entries remain, so the eldest by insertion, "old", is evicted even though it
        // was just read.
        c.set("d", "4");
        assertNull(c.get("old"));
        assertEquals("3", c.get("c"));
        assertEquals("4", c.get("d"));
    }

    @Test
    public void multiGetAndGetNumbersLeaveMissingKeysOut() {
        LocalCacheClient c = new LocalCacheClient(10);
        c.set("a", "A");
        c.setNumber("n", 3);
        // Missing keys are left out of the result rather than mapped to null.
        Map<String, Object> m = c.multiGet(Arrays.asList("a", "missing"));
        assertEquals(1, m.size());
        Map<String, Integer> keys = new HashMap<String, Integer>();
        keys.put("n", 1);
        keys.put("missing", 2);
        // Results are keyed by the caller's values: cache key "n" maps to 1, so its count comes
        // back under 1.
        Map<Integer, Long> nums = c.getNumbers(keys);
        assertEquals(1, nums.size());
        assertEquals(Long.valueOf(3), nums.get(1));
        assertEquals(Long.valueOf(3), c.getNumbers(Arrays.asList("n", "x")).get("n"));
    }
}
