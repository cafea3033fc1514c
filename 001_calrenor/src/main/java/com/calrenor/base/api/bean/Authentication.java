/*
 * Form-login credentials: a login name plus password bytes whose encoding is given by AuthType.
 */
package com.calrenor.base.api.bean;

/**
 *	表单用户基本信息
 */
public interface Authentication {
	
	enum AuthType{PLAIN, MD5, RSA, DES};

	/**
	 * 获取用户登录名称
	 */
	String getLoginName();
	
	/**
	 * 根据认证类型获取用户口令
	 */
	byte[] getPassword();
	
	/**
	 * 获取口令认证类型
	 */
	AuthType getAuthType();
}
