/*
 * Holds the four string fields that Identity objects share: id, loginName, realName and status.
 * Each has a plain getter and setter with no checks, so any of them can be null. Subclasses supply
 * the rest of the Identity contract.
 */
package com.calrenor.base.api.bean;

import java.io.Serializable;

/**
 * 身份对象的公共字段，available() 由子类实现
 */
public abstract class AbstractIdentity implements Identity, Serializable {

	private static final long serialVersionUID = -3856301724629958015L;

	private String id;
	private String loginName;
	private String realName;
	/**
	 * Free-form status string that nothing here validates; what it means is left to subclasses.
	 */
	private String status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
