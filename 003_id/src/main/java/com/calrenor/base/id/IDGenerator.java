package com.calrenor.base.id;

import java.util.List;

/**
 * Implementations that have no instance keys return null from getInstanceKeys.
 */
public interface IDGenerator {
	/**
	 * 产生一个唯一的id
	 * @return
	 */
	public ID next();

	String getType();
	
	/**
	 *提供 instance key,主要是为了容错处理
	 * @return
	 */
	public List<Object> getInstanceKeys();
}
