/*
 * Extends Identity with contact data, level, create time and free-form property lookups;
 * getIdentity reduces the profile to a bare Identity.
 */
package com.calrenor.base.api.bean;

/**
 * 用户身份信息，基于身份信息的描述
 *
 */
public interface UserProfile extends Identity{

	Identity getIdentity();
	
	String getEmail();
	
	String getMobile();
	
	long getCreateTime();
	
	
	/**
	 * 用户等级
	 * @return
	 */
	String getLevel();
	
	/**
	 * 获取用户扩展信息
	 */
	String getPropertie(String prop);
	
	/**
	 * 获取用户扩展信息
	 */
	String getPropertie(String prop, String defaultValue);
}
