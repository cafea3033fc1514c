/*
 * Implements CacheClient in process memory, wrapping each value in a Data record that holds its
 * set time and expiry in milliseconds. Expiry is checked lazily: getData drops an expired entry
 * when it is looked up and reports it as absent, and every read, add, cas, incr and touch goes
 * through it. When a put pushes the size past maxSize, removeEldestEntry first sweeps out all
 * expired entries and then evicts the earliest-inserted entry if the map is still too large.
 * Public operations are synchronized on the instance, and numbers are kept as boxed Longs rather
 * than strings.
 */
package com.calrenor.base.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本地内存作用高速缓存（不可靠cache，重启后丢失），用LinkedHashMap实现，认为不使用expire的运行时丢失可以忽略
 *
 *
 */
public class LocalCacheClient implements CacheClient {
    /**
     * Capacity checked after each put; the constructor rejects values of zero or less.
     */
    private int maxSize;
    /**
     * Insertion-ordered, so the eldest entry is the earliest inserted; putting a value under an
     * existing key keeps that key's position.
     */
    Map<String, Data> cache;

    /**
     * Expiry of 0 means the entry never expires; any positive value is a lifetime in milliseconds
     * counted from setTime.
     */
    private static class Data {
        public Object data;
        public long setTime;
        public long expire;

        public Data(Object data, long expire) {
            this.setTime = System.currentTimeMillis();
            this.expire = 0;
            // Seconds are converted to milliseconds and negatives are clamped to 0, e.g. expire 30
            // gives 30000 and expire -5 gives a permanent entry.
            if (expire < 0) expire = 0;
            this.data = data;
            this.expire = expire * 1000;
        }

        /**
         * Replaces the lifetime with timeout seconds and restarts the clock; a timeout of 0 or
         * less makes the entry permanent.
         */
        public void touch(int timeout) {
            if (timeout <= 0) timeout = 0;
            expire = timeout * 1000L;
            setTime = System.currentTimeMillis();
        }

        /**
         * Restarts the clock but keeps the current lifetime.
         */
        public void touch() {
            setTime = System.currentTimeMillis();
        }

        public boolean isExpired() {
            if (expire <= 0) {
                return false;
            } else {
                // Strictly later than setTime + expire, e.g. set at t=1000 with 30 s is still live
                // at t=31000 and expired at t=31001.
                return System.currentTimeMillis() > setTime + expire;
            }
        }
    }

    /**
     * 构造一个最多缓存maxSize个对象的本地CacheClient
     *
     * @param maxSize 最大缓存数量，必须大于0
     */
    public LocalCacheClient(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException();
        }

        this.maxSize = maxSize;
        this.cache = new LinkedHashMap<String, Data>() {
            private static final long serialVersionUID = -332581310126249814L;

            // 超出容量时先清理已过期的对象，仍超出则淘汰最早的对象
            protected boolean removeEldestEntry(Map.Entry<String, Data> eldest) {
                // The sweep walks the whole map, but only when this put exceeded the capacity, so
                // expired entries otherwise stay until they are read.
                if (this.size() > maxSize) {
                    Iterator<Map.Entry<String, Data>> ite = this.entrySet().iterator();
                    while (ite.hasNext()) {
                        if (ite.next().getValue().isExpired()) {
                            ite.remove();
                        }
                    }
                }
                // Returning true makes LinkedHashMap drop the eldest entry; with maxSize 2 and no
                // expiry, putting a, b and c evicts a.
                if (this.size() > maxSize) {
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    @Override
    public synchronized <T> boolean cas(String key, T value, int timeout, CasConfirmer<T> confirmer) {
        // An expired entry counts as absent and goes to doAdd; confirm always gets casCount 0
        // because the instance lock allows only one attempt.
        Data d = getData(key);
        T o;
        if (d != null) {
            o = confirmer.confirm((T) d.data, value, 0);
        } else {
            o = confirmer.doAdd(value);
        }
        // A null from the confirmer aborts with false and leaves the cache unchanged.
        if (o == null) {
            return false;
        } else {
            // An absent or expired key goes through set, so a null key throws here. A live entry is
            // updated in place and keeps its original expiry.
            if (d == null) {
                set(key, o, timeout);
            } else {
                d.data = o;
            }
            return true;
        }
    }

    @Override
    public <T> boolean cas(String key, T value, CasConfirmer<T> confirmer) {
        // Expiry 0, so an entry created by this call never expires.
        return cas(key, value, 0, confirmer);
    }

    /**
     * Not synchronized itself; every caller holds the instance lock.
     */
    private Data getData(String key) {
        Data d = cache.get(key);
        if (d == null) {
            return null;
        } else {
            if (d.isExpired()) {
                cache.remove(key);
                return null;
            } else {
                return d;
            }
        }
    }

    @Override
    public synchronized <T> T get(String key) {
        Data d = getData(key);
        if (d == null) {
            return null;
        } else {
            return (T) d.data;
        }


    }

    @Override
    public synchronized <T> Map<String, T> multiGet(
            Collection<String> keys) {
        // Keeps the caller's key order and skips absent or expired keys; the nested get re-enters
        // the same lock.
        Map<String, T> m = new LinkedHashMap<String, T>();
        for (String key : keys) {
            Object v = this.get(key);
            if (v != null)
                m.put(key, (T) v);
        }
        return m;
    }

    @Override
    public synchronized <T, K> Map<K, T> multiGet(Map<String, K> keys) {
        Map<K, T> m = new LinkedHashMap<K, T>();
        for (Map.Entry<String, K> en : keys.entrySet()) {
            // Results are keyed by the mapped value, so two input keys mapped to the same value
            // leave only the later hit.
            Object v = this.get(en.getKey());
            if (v != null)
                m.put(en.getValue(), (T) v);
        }
        return m;
    }

    @Override
    public synchronized <T> T getAndTouch(String key, int newExp) {
        Data d = getData(key);
        if (d != null) {
            // The new expiry counts from now; a newExp of 0 or less makes the entry permanent.
            d.touch(newExp);
            return (T) d.data;
        } else {
            return null;
        }
    }

    @Override
    public synchronized <T> boolean set(String key, T value) {
        return set(key, value, 0);
    }

    @Override
    public synchronized <T> boolean set(String key, T o, int expire) {
        // A null key or value throws rather than returning false; an existing key is overwritten
        // with a fresh timestamp and lifetime.
        if (key != null && o != null) {
            Data d = new Data(o, expire);
            cache.put(key, d);
            return true;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public synchronized <T> boolean add(String key, T o) {
        return add(key, o, 0);
    }

    @Override
    public synchronized <T> boolean add(String key, T o, int exp) {
        // An expired entry counts as absent, so add succeeds over it.
        Data d = getData(key);
        if (d != null) {
            return false;
        } else {
            d = new Data(o, exp);
            cache.put(key, d);
            return true;
        }
    }

    @Override
    public synchronized boolean delete(String key) {
        // Returns true whether or not the key was present.
        cache.remove(key);
        return true;
    }

    @Override
    public synchronized boolean setNumber(String key, long value) {
        // Stored as a boxed Long, and getNumber casts what get returns to Long.
        return this.set(key, value, 0);
    }

    @Override
    public synchronized Long getNumber(String key) {
        return this.get(key);
    }

    @Override
    public synchronized Map<String, Long> getNumbers(Collection<String> keys) {
        return this.multiGet(keys);
    }

    @Override
    public synchronized <K> Map<K, Long> getNumbers(Map<String, K> keys) {
        return this.multiGet(keys);
    }

    @Override
    public synchronized long incr(String key, int by) {
        // With no default, a missing key returns -1 and stores nothing; a hit such as 5 with by 3
        // stores and returns 8 and restarts the clock without changing the lifetime.
        Data d = getData(key);
        if (d == null) {
            return -1;
        } else {
            long n = ((Number) d.data).longValue() + by;
            d.data = n;
            d.touch();
            return n;
        }

    }

    @Override
    public synchronized long incr(String key, int by, long def) {
        return this.incr(key, by, def, 0);
    }

    @Override
    public synchronized long incr(String key, int by, long def, int exp) {
        // A missing key stores def itself, not def + by, with the given expiry, e.g. def 10 and by
        // 3 return 10; a hit adds by and resets the lifetime to exp.
        Data d = getData(key);
        if (d == null) {
            this.set(key, def, exp);
            return def;
        } else {
            long n = ((Number) d.data).longValue() + by;
            d.data = n;
            d.touch(exp);
            return n;
        }
    }

    @Override
    public synchronized long decr(String key, int by) {
        // Delegates to incr with by negated, so the value can drop below zero, e.g. 2 decremented
        // by 5 gives -3.
        return this.incr(key, -by);
    }

    @Override
    public synchronized long decr(String key, int by, long def) {
        return this.decr(key, by, def, 0);
    }

    @Override
    public synchronized long decr(String key, int by, long def, int exp) {
        return this.incr(key, -by, def, exp);
    }

    @Override
    public synchronized boolean touch(String key, int newExp) {
        // False for an absent or expired key.
        Data d = getData(key);
        if (d == null) {
            return false;
        } else {
            d.touch(newExp);
            return true;
        }
    }

}
