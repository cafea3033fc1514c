/*
 * Minimal user identity, as returned by authentication: id, names and a status string.
 */
package com.calrenor.base.api.bean;

import com.calrenor.base.Available;

/**
 * 基本身份识别
 */
public interface Identity extends Available {

	String getId();
	
	String getLoginName();
	
	String getRealName();

	String getStatus();
}
