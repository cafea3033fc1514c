/*
 * Gets each ID by atomically incrementing a memcached counter whose key is the type string. Every
 * generator that uses the same server and type therefore draws from one shared sequence.
 */
package com.calrenor.base.id;

import java.util.List;

import net.spy.memcached.MemcachedClient;

/**
 * 使用内存缓存管理
 */
public class MemcachedIDGenerator implements IDGenerator {

	private MemcachedClient cache;
	private String type;

	/**
	 * 
	 * @param cache 缓存客户端,它保存着缓存的id
	 * @param type 本实例需要管理的id类型，如表名
	 */
	public MemcachedIDGenerator(MemcachedClient cache, String type) {
		setCache(cache);
		setType(type);
	}

	@Override
	public ID next(){
		long id;
		try{
			// spymemcached's incr returns -1 when the key does not exist, and this call does not
			// create it, so the counter must be stored beforehand. For example, a stored 41 yields
			// 42.
			id=cache.incr(this.type, 1);
		}catch(Exception e){
			throw new RuntimeException("when generat id for "+this.type,e);
		}
		if(id==-1)
			throw new RuntimeException("the generate id cache has not be init.");
		return new ID(id, System.currentTimeMillis()/1000);
	}


	public MemcachedClient getCache() {
		return cache;
	}


	public void setCache(MemcachedClient cache) {
		if(cache==null)
			throw new NullPointerException();
		this.cache = cache;
	}


	@Override
	public String getType() {
		return type;
	}


	public void setType(String type) {
		if(type==null)
			throw new NullPointerException();
		this.type = type;
	}

    @Override
    public List<Object> getInstanceKeys() {
        // No instance keys are kept, so this returns null.
        return null;
    }
}
