package com.calrenor.base.api.bean;

/**
 * 用户口令加密
 *
 */
public class PasswordEncoder {

	/**
	 * 明文口令
	 */
	private String plaintextPassword;
	/**
	 * 原密码，用户修改密码时使用
	 */
	private String oldPassword;
	
	
}
