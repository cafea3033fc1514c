package com.calrenor.base.cache;

import com.couchbase.client.CouchbaseClient;

/**
 * 内部基于Couchbase的缓存访问方法
 * 通过统一的 {@link CacheClient} 接口
 * 屏蔽couchbase的API，允许未来切换到其他存储
 *
 */
public class CbCacheClient extends SpyMemcachedCacheClient {

    /**
     * 基于指定的couchbase客户端构造一个CacheClient
     *
     * @param client
     */
    public CbCacheClient(CouchbaseClient client) {
        // All CacheClient behaviour comes from the superclass. This class only narrows the
        // accepted client type to a CouchbaseClient.
        super(client);
    }

}
