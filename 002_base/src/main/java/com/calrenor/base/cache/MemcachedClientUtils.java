/*
 * Static helpers that run spymemcached operations against a supplied MemcachedClient and turn
 * failures into a logged warning and a false, null or empty-map result. Writes wait on their
 * OperationFuture through doGet, which cancels the future if waiting fails. Both cas variants
 * drive a retry loop of gets, then confirmer, then add or cas. Numbers are written as decimal
 * strings and parsed back by getLong. The incr and decr wrappers pass straight through and do not
 * catch exceptions.
 */
package com.calrenor.base.cache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.internal.OperationFuture;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 包装了spymemcached相关API内部用的实用方法
 *
 *
 */
public class MemcachedClientUtils {

    protected final static Log logger = LogFactory.getLog(MemcachedClientUtils.class);

    private static <T> T doGet(OperationFuture<T> future) throws InterruptedException, ExecutionException,
            TimeoutException {
        // notDone stays true if get throws, so finally cancels the pending operation; a successful
        // get leaves the future untouched.
        boolean notDone = true;
        try {
            T re = future.get();
            notDone = false;
            return re;
        } finally {
            if (notDone)
                future.cancel();
        }
    }

    public static <T> boolean add(String key, T object, MemcachedClient client) {
        try {

            // Expiry 0, so the entry has no time limit; memcached refuses add for an existing key,
            // and doGet then yields false.
            OperationFuture<Boolean> f = client.add(key, 0, object);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("add " + key + "=" + object + " error", e);
            return false;
        }
    }

    /**
     * @param key
     * @param object
     * @param timeout
     * @param client
     * @return
     * @see #add(String, Object, MemcachedClient)
     */
    public static <T> boolean add(String key, T object, int timeout, MemcachedClient client) {
        try {

            OperationFuture<Boolean> f = client.add(key, timeout, object);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("add " + key + "=" + object + " error", e);
            return false;
        }
    }

    public static <T> boolean set(String key, T object, MemcachedClient client) {
        try {
            OperationFuture<Boolean> f = client.set(key, 0, object);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("set " + key + "=" + object + " error", e);
            return false;
        }
    }


    public static <T> boolean set(String key, T object, int exp, MemcachedClient client) {
        try {
            OperationFuture<Boolean> f = client.set(key, exp, object);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("set " + key + "=" + object + " error", e);
            return false;
        }
    }

    public static <T> T get(String key, MemcachedClient client) {
        try {

            // The cast is unchecked, so a type mismatch surfaces in the caller rather than being
            // caught here.
            return (T) client.get(key);
        } catch (Exception e) {
            logger.warn("get key=" + key + " error", e);
            return null;
        }
    }

    /**
     * @param <T>
     * @param key
     * @param value
     * @param confirmer
     * @param client
     * @return
     * @see {@link CacheClient#cas(String, Object, com.calrenor.base.cache.CacheClient.CasConfirmer)}
     */
    public static <T> boolean cas(String key, T value, CacheClient.CasConfirmer<T> confirmer, MemcachedClient client) {
        try {

            CASValue<Object> cv = client.gets(key);
            int count = 0;
            T target;
            // Each round asks the confirmer for the new value, then writes it with add if the key
            // was absent or with cas using the token from gets. A lost race re-reads and retries
            // with the count increased. The loop ends only on a successful write or a null from
            // the confirmer.
            while ((target = confirm(cv, confirmer, value, count++)) != null) {
                if (cv == null) {
                    // add fails when another writer created the key first, or on an error;
                    // re-reading sends the next round through confirm with the current value.
                    if (add(key, target, client))
                        return true;
                    else {
                        cv = client.gets(key);
                    }
                } else {
                    // Any response other than OK, such as EXISTS or NOT_FOUND, triggers a re-read;
                    // if the key was deleted meanwhile, gets returns null and the next round uses
                    // doAdd.
                    CASResponse r = client.cas(key, cv.getCas(), target);
                    if (r == CASResponse.OK) {
                        return true;
                    } else {
                        cv = client.gets(key);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            logger.warn("cas key=" + key + " error", e);
            return false;
        }
    }

    /**
     * @param <T>
     * @param key
     * @param value
     * @param timeout
     * @param confirmer
     * @param client
     * @return
     * @see #cas(String, Object, CacheClient.CasConfirmer, MemcachedClient)
     * @see {@link CacheClient#cas(String, Object, int, com.calrenor.base.cache.CacheClient.CasConfirmer)}
     */
    public static <T> boolean cas(String key, T value, int timeout, CacheClient.CasConfirmer<T> confirmer, MemcachedClient client) {
        try {

            // Same loop as the four-argument cas, but both add and cas carry timeout as the
            // expiry.
            CASValue<Object> cv = client.gets(key);
            int count = 0;
            T target;
            while ((target = confirm(cv, confirmer, value, count++)) != null) {
                if (cv == null) {
                    if (add(key, target, timeout, client))
                        return true;
                    else {
                        cv = client.gets(key);
                    }
                } else {
                    CASResponse r = client.cas(key, cv.getCas(), timeout, target);
                    if (r == CASResponse.OK) {
                        return true;
                    } else {
                        cv = client.gets(key);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            logger.warn("cas key=" + key + " error", e);
            return false;
        }
    }

    private static <T> T confirm(CASValue<Object> cv, CacheClient.CasConfirmer<T> confirmer, T value, int casCount) {
        // A null CASValue means the key is absent, so the confirmer builds an initial value;
        // otherwise it gets the current value and the attempt count.
        if (cv == null) {
            return confirmer.doAdd(value);
        } else {
            return confirmer.confirm((T) cv.getValue(), value, casCount);
        }
    }


    public static <T> T getAndTouch(String key, int exp, MemcachedClient client) {
        try {
            CASValue<Object> cv = client.getAndTouch(key, exp);
            // A null CASValue means a miss.
            return cv == null ? null : (T) cv.getValue();
        } catch (Exception e) {
            logger.warn("getAndTouch key=" + key + " error", e);
            return null;
        }
    }


    public static boolean delete(String key, MemcachedClient client) {
        try {
            OperationFuture<Boolean> f = client.delete(key);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("delete key=" + key + " error", e);
            return false;
        }
    }

    public static <T> Map<String, T> multiGet(Collection<String> keys, MemcachedClient client) {
        try {
            // Null values are filtered out; a null or empty result, or any exception, yields
            // Collections.emptyMap(), which callers cannot modify.
            Map<String, T> map = (Map<String, T>) client.getBulk(keys);

            if (map != null && map.size() != 0) {
                // Capacity is set to twice the size so filling the map does not trigger a rehash.
                Map<String, T> result = new HashMap<String, T>(map.size() * 2);
                for (Map.Entry<String, T> en : map.entrySet()) {
                    if (en.getValue() != null) {
                        result.put(en.getKey(), en.getValue());
                    }
                }
                return result;
            }
        } catch (Exception e) {
            logger.warn("multiget keys=" + keys.toString() + " error", e);
        }
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> multiGet(Map<String, K> keys, MemcachedClient client) {
        try {
            Map<String, V> map = (Map<String, V>) client.getBulk(keys.keySet());
            if (map != null && map.size() != 0) {
                Map<K, V> result = new HashMap<K, V>();
                for (Map.Entry<String, V> en : map.entrySet()) {
                    if (en.getValue() != null) {
                        // Results are keyed by the mapped value, so input keys sharing a mapped
                        // value collapse to one entry.
                        result.put(keys.get(en.getKey()), en.getValue());
                    }
                }
                return result;
            }
        } catch (Exception e) {
            logger.warn("multiget keys=" + keys.toString() + " error", e);
        }
        return Collections.emptyMap();
    }


    public static boolean setNumber(String key, long value, MemcachedClient client) {

        try {
            // Written as a decimal string, e.g. 42 becomes "42", which is the form memcached incr
            // and decr operate on.
            OperationFuture<Boolean> f = client.set(key, 0, String.valueOf(value));
            return doGet(f);
        } catch (Exception e) {
            logger.warn("setNumber key=" + key + " error", e);
            return false;
        }
    }

    public static Long getNumber(String key, MemcachedClient client) {
        try {
            // A value written in another form fails this cast; the exception is caught, logged,
            // and null is returned.
            String v = (String) client.get(key);
            if (v == null) {
                return null;
            } else {
                return getLong(v);
            }
        } catch (Exception e) {
            logger.warn("getNumber key=" + key + " error", e);
            return null;
        }
    }


    public static Map<String, Long> getNumbers(Collection<String> keys, MemcachedClient client) {
        try {
            Map<String, Object> vs = client.getBulk(keys);
            if (vs != null && !vs.isEmpty()) {
                Map<String, Long> result = new HashMap<String, Long>();
                for (Map.Entry<String, Object> en : vs.entrySet()) {
                    // One non-string or unparsable value aborts the loop, and the whole call
                    // returns the empty map.
                    String v = (String) en.getValue();
                    if (v != null) {
                        result.put(en.getKey(), getLong(v));
                    }
                }
                return result;
            }
        } catch (Exception e) {
            logger.warn("getNumbers keys=" + keys.toString() + " error", e);
        }
        return Collections.emptyMap();
    }

    public static <K> Map<K, Long> getNumbers(Map<String, K> keys, MemcachedClient client) {
        try {
            Map<String, Object> vs = client.getBulk(keys.keySet());
            if (vs != null && vs.size() != 0) {
                Map<K, Long> result = new HashMap<K, Long>();
                for (Map.Entry<String, Object> en : vs.entrySet()) {
                    String v = (String) en.getValue();
                    if (v != null) {
                        result.put(keys.get(en.getKey()), getLong(v));
                    }
                }
                return result;
            }
        } catch (Exception e) {
            logger.warn("getNumbers keys=" + keys.toString() + " error", e);
        }
        return Collections.emptyMap();
    }


    // 去掉首尾空白，并截断第一个'\0'之后的内容再解析
    private static Long getLong(String v) {
        v = v.trim();
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c == 0) {
                v = v.substring(0, i);
                break;
            }
        }
        // Non-numeric text throws NumberFormatException, which the callers' catch blocks turn into
        // null or an empty map.
        return Long.valueOf(v);
    }


    /**
     * increment the number stored by by.
     *
     * @param key the key
     * @param by  the amount to increment by
     * @return the new value, or -1 if we were unable to increment or add
     */
    public static long incr(String key, int by, MemcachedClient client) {
        // Unlike the wrappers above, there is no try/catch, so client exceptions reach the caller.
        return client.incr(key, by);
    }


    public static long incr(String key, int by, long defaultValue, MemcachedClient client) {
        // defaultValue is used when the counter does not exist.
        return client.incr(key, by, defaultValue);
    }


    public static long incr(String key, int by, long defaultValue, int exp, MemcachedClient client) {
        // exp sets the expiry of the counter.
        return client.incr(key, by, defaultValue, exp);
    }


    public static long decr(String key, int by, MemcachedClient client) {
        // Memcached decr stops at zero instead of going negative.
        return client.decr(key, by);
    }


    public static long decr(String key, int by, long defaultValue, MemcachedClient client) {
        return client.decr(key, by, defaultValue);
    }


    public static long decr(String key, int by, long defaultValue, int exp, MemcachedClient client) {
        return client.decr(key, by, defaultValue, exp);
    }


    public static boolean touch(String key, int newExp, MemcachedClient client) {
        try {
            // False when the key is missing or the operation fails.
            OperationFuture<Boolean> f = client.touch(key, newExp);
            return doGet(f);
        } catch (Exception e) {
            logger.warn("touch key=" + key + " error", e);
            return false;
        }
    }
}
