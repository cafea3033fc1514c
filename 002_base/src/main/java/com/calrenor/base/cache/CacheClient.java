package com.calrenor.base.cache;

import java.util.Collection;
import java.util.Map;

/**
 * 统一的cache访问接口
 */
public interface CacheClient {

    /**
     * CAS操作回调接口
     * 用于处理非原子性的复杂操作的场景
     */
    public interface CasConfirmer<T> {
        /**
         * Called when the key already exists. It gets the cached value, the caller's param and the
         * 0-based attempt number. Return the value to store, or null to give up, which makes cas
         * return false. A retrying caller may call this several times, once per attempt, with
         * casCount 0, 1, 2 and so on. It should therefore not have side effects that must happen
         * only once.
         */
        T confirm(T value, T param, int casCount);

        /**
         * Called instead of confirm when the key is absent. It returns the initial value to add,
         * or null to abort. If another writer adds the key first, a retrying caller goes back to
         * confirm with the freshly read value. So both methods should compute from their arguments
         * alone, without relying on which one ran earlier.
         */
        T doAdd(T param);
    }

    /**
     * 执行一个复杂的CAS操作
     * 把复杂的compare-and-set中的compare的机制
     * 和应用程序的逻辑分开，以方便开发应用程序
     *
     * @param key       缓存的key
     * @param param     传递给CAS回调用的参数
     * @param confirmer CAS回调接口
     * @return true if successful
     */
    public <T> boolean cas(String key, T param, CasConfirmer<T> confirmer);

    /**
     * 执行一个复杂的CAS操作
     *
     * @param key       缓存的key
     * @param param     传递给CAS回调用的参数
     * @param expire    CAS操作时更新缓存的超时时间
     * @param confirmer CAS回调接口
     * @return true if successful
     * @see #cas(String, Object, CasConfirmer)
     */
    public <T> boolean cas(String key, T param, int expire, CasConfirmer<T> confirmer);

    /**
     * 获取缓存中某个key的对象
     *
     * @param key 对应的key
     * @return 返回的对象
     */
    public <T> T get(String key);

    /**
     * 获取缓存中某些key的对象
     *
     * @param keys 对应的key列表
     * @return 返回的对象表，key是输入的key，忽略缓存中不存在的值
     */
    public <T> Map<String, T> multiGet(Collection<String> keys);

    /**
     * 获取缓存中某些key的对象
     *
     * @param keys 对应的key和对应的返回map中的key的关系
     * @return 返回的对象map
     */
    public <T, K> Map<K, T> multiGet(Map<String, K> keys);

    /**
     * get the object for one key and then change its expiration
     *
     * @param key    要访问的key
     * @param newExp 新的超时时间，单位为秒
     * @return null if not exist
     * @see net.spy.memcached.MemcachedClient#getAndTouch(String, int)
     */
    public <T> T getAndTouch(String key, int newExp);

    /**
     * 设置key对应的value
     *
     * @param key   要给设置的缓存的key
     * @param value 要缓存的对象
     * @return true if successful
     */
    public <T> boolean set(String key, T value);

    /**
     * 设置key对应的value
     *
     * @param key    要设置的缓存的key
     * @param value  要缓存的对象
     * @param expire 缓存的超时时间，单位为秒
     * @return true if successful
     */
    public <T> boolean set(String key, T value, int expire);

    /**
     * 仅当key不存在时设置key对应的value，
     * 类比于分布式锁操作，可以方便上层以原子操作的方式判断key是否存在
     *
     * @param key   要设置的缓存的key
     * @param value 要缓存的对象
     * @return true if written
     */
    public <T> boolean add(String key, T value);

    /**
     * @param key
     * @param value
     * @param expire
     * @return
     * @see #add(String, Object)
     */
    public <T> boolean add(String key, T value, int expire);

    /**
     * 删除缓存
     *
     * @param key 要删除的key
     * @return true if successful
     */
    public boolean delete(String key);

    /**
     * 以字符串的方式设置数字到缓存中，后续的incr，decr可以对这个key进行自增，自减
     *
     * @param key   要操作的key
     * @param value 初始值
     * @return true if written
     */
    public boolean setNumber(String key, long value);

    /**
     * 以字符串的方式获取数字
     *
     * @param key 要操作的key
     * @return 缓存中对应的值，不存在返回null
     */
    public Long getNumber(String key);

    /**
     * 以字符串的方式获取数字
     *
     * @param keys 要操作的key列表
     * @return 缓存中对应的值列表，忽略不存在的key
     */
    public Map<String, Long> getNumbers(Collection<String> keys);

    /**
     * 以字符串的方式获取数字
     *
     * @param keys 要操作的key列表
     * @return 缓存中对应的值列表，忽略不存在的key
     */
    public <K> Map<K, Long> getNumbers(Map<String, K> keys);

    /**
     * increment the number stored by by.
     *
     * @param key the key
     * @param by  the amount to increment by
     * @return the new value, or -1 if we were unable to increment or add
     */
    public long incr(String key, int by);

    /**
     * increment the number stored by by.
     *
     * @param key          the key
     * @param by           the amount to increment by
     * @param defaultValue the default value (if the counter does not exist)
     * @return the new value, or -1 if we were unable to increment or add
     */
    public long incr(String key, int by, long defaultValue);

    /**
     * increment the number stored by by.
     *
     * @param key          the key
     * @param by           the amount to increment by
     * @param defaultValue the default value (if the counter does not exist)
     * @param exp          the expiration of this object
     * @return the new value, or -1 if we were unable to increment or add
     */
    public long incr(String key, int by, long defaultValue, int exp);


    /**
     * decrement the number stored by by.
     *
     * @param key key
     * @param by  the amount to decrement by
     * @return the new value, or -1 if we were unable to decrement or add
     */
    public long decr(String key, int by);

    /**
     * decrement the number stored by by.
     *
     * @param key          key
     * @param by           the amount to decrement by
     * @param defaultValue the default value (if the counter does not exist)
     * @return the new value, or -1 if we were unable to decrement or add
     */
    public long decr(String key, int by, long defaultValue);

    /**
     * decrement the number stored by by.
     *
     * @param key          key
     * @param by           the amount to decrement by
     * @param defaultValue the default value (if the counter does not exist)
     * @param exp          the expiration of this object
     * @return the new value, or -1 if we were unable to decrement or add
     */
    public long decr(String key, int by, long defaultValue, int exp);

    /**
     * Change the expiration of a key
     *
     * @param key    the key
     * @param newExp new expiration
     * @return true if successfully touched
     */
    public boolean touch(String key, int newExp);
	
}
