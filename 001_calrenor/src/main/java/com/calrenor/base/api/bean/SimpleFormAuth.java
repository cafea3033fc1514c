/*
 * Plain bean for form login that holds the login name, the raw password bytes and an AuthType
 * saying how those bytes are encoded.
 */
package com.calrenor.base.api.bean;

import java.io.Serializable;

/**
 * 	用于表单登录用户通用实现
 *
 */
public class SimpleFormAuth implements Authentication, Serializable {

	private static final long serialVersionUID = 2501480531004564970L;
	private String loginName;
	private byte[] password;
	/**
	 * Stays PLAIN until setAuthType is called.
	 */
	private AuthType authType = AuthType.PLAIN;
	
	@Override
	public String getLoginName() {
		return loginName;
	}

	@Override
	public byte[] getPassword() {
		return password;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	@Override
	public AuthType getAuthType() {
		return authType;
	}

	public void setAuthType(AuthType authType) {
		this.authType = authType;
	}

	/**
	 * The password is left out of this text, so printing the object does not show it.
	 */
	@Override
	public String toString() {
		return "SimpleUser [loginName=" + loginName + ", authType=" + authType + "]";
	}
}
