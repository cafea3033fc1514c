package com.calrenor.base.id;

/**
 * IDGeneratorRegisterByDB throws on conflict; TimeIDGenerator.register() calls register here.
 */
public interface IDGeneratorRegister {

	/**
	 * 注册idGenerator
	 * 
	 * @param idGenerator
	 */
	public void register(IDGenerator idGenerator);

	/**
	 * 移除.
	 * 
	 * @param idGenerator
	 */
	public void unregister(IDGenerator idGenerator);
}
