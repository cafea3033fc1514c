/*
 * Implements CacheClient over a spymemcached MemcachedClient. Each call passes its arguments
 * unchanged, plus the held client, to the static method of the same name in MemcachedClientUtils.
 * The class keeps no state beyond that client, which it receives from the caller and never shuts
 * down, so connection lifecycle stays with the creator. Return values, expiry handling and failure
 * behaviour are therefore all decided by MemcachedClientUtils.
 */
package com.calrenor.base.cache;

import java.util.Collection;
import java.util.Map;

import net.spy.memcached.MemcachedClient;

/**
 * 基于spymemcached的缓存访问方法，每个调用都交给 {@link MemcachedClientUtils}
 */
public class SpyMemcachedCacheClient implements CacheClient {

    /**
     * Final and protected: subclasses can use the client directly but cannot replace it. The
     * constructor does not reject a null client.
     */
    protected final MemcachedClient client;

    public SpyMemcachedCacheClient(MemcachedClient client) {
        this.client = client;
    }

    @Override
    public <T> boolean cas(String key, T param, CasConfirmer<T> confirmer) {
        return MemcachedClientUtils.cas(key, param, confirmer, client);
    }

    @Override
    public <T> boolean cas(String key, T param, int expire, CasConfirmer<T> confirmer) {
        return MemcachedClientUtils.cas(key, param, expire, confirmer, client);
    }

    @Override
    public <T> T get(String key) {
        return MemcachedClientUtils.get(key, client);
    }

    @Override
    public <T> Map<String, T> multiGet(Collection<String> keys) {
        return MemcachedClientUtils.multiGet(keys, client);
    }

    @Override
    public <T, K> Map<K, T> multiGet(Map<String, K> keys) {
        return MemcachedClientUtils.multiGet(keys, client);
    }

    @Override
    public <T> T getAndTouch(String key, int newExp) {
        return MemcachedClientUtils.getAndTouch(key, newExp, client);
    }

    @Override
    public <T> boolean set(String key, T value) {
        return MemcachedClientUtils.set(key, value, client);
    }

    @Override
    public <T> boolean set(String key, T value, int expire) {
        return MemcachedClientUtils.set(key, value, expire, client);
    }

    @Override
    public <T> boolean add(String key, T value) {
        return MemcachedClientUtils.add(key, value, client);
    }

    @Override
    public <T> boolean add(String key, T value, int expire) {
        return MemcachedClientUtils.add(key, value, expire, client);
    }

    @Override
    public boolean delete(String key) {
        return MemcachedClientUtils.delete(key, client);
    }

    @Override
    public boolean setNumber(String key, long value) {
        return MemcachedClientUtils.setNumber(key, value, client);
    }

    @Override
    public Long getNumber(String key) {
        return MemcachedClientUtils.getNumber(key, client);
    }

    @Override
    public Map<String, Long> getNumbers(Collection<String> keys) {
        return MemcachedClientUtils.getNumbers(keys, client);
    }

    @Override
    public <K> Map<K, Long> getNumbers(Map<String, K> keys) {
        return MemcachedClientUtils.getNumbers(keys, client);
    }

    @Override
    public long incr(String key, int by) {
        return MemcachedClientUtils.incr(key, by, client);
    }

    @Override
    public long incr(String key, int by, long defaultValue) {
        return MemcachedClientUtils.incr(key, by, defaultValue, client);
    }

    @Override
    public long incr(String key, int by, long defaultValue, int exp) {
        return MemcachedClientUtils.incr(key, by, defaultValue, exp, client);
    }

    @Override
    public long decr(String key, int by) {
        return MemcachedClientUtils.decr(key, by, client);
    }

    @Override
    public long decr(String key, int by, long defaultValue) {
        return MemcachedClientUtils.decr(key, by, defaultValue, client);
    }

    @Override
    public long decr(String key, int by, long defaultValue, int exp) {
        return MemcachedClientUtils.decr(key, by, defaultValue, exp, client);
    }

    @Override
    public boolean touch(String key, int newExp) {
        return MemcachedClientUtils.touch(key, newExp, client);
    }
}
