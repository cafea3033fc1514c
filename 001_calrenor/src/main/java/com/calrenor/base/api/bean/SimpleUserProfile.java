/*
 * Implements UserProfile over a single Properties object. Each getter looks up its
 * ApiConstants.UserProfile key and returns null, or 0 for create time, when no Properties has been
 * set. getIdentity copies the fields into a SimpleUserIdentity.
 */
package com.calrenor.base.api.bean;

import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

import com.calrenor.base.ApiConstants;

/**
 * 默认扩展实现
 *
 */
public class SimpleUserProfile implements UserProfile{

	private Properties prop;
	
	public void setProp(Properties prop) {
		this.prop = prop;
	}
	
	@Override
	public String getId() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_ID);
		return null;
	}

	@Override
	public String getLoginName() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_LOGIN_NAME);
		return null;
	}

	@Override
	public String getRealName() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_REAL_NAME);
		return null;
	}

	@Override
	public String getStatus() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_STATUS);
		return null;
	}

	@Override
	public boolean available() {
		try{
			// Uses the same rule as SimpleUserIdentity: a status of "0" gives true, and a missing
			// or non-numeric status gives false.
			return 0 == Integer.parseInt(getStatus());
		}catch(Exception ex){}
		return false;
	}

	@Override
	public Identity getIdentity() {	
		SimpleUserIdentity result = null;
		// Returns null unless both id and login name are non-blank. Real name and status are
		// copied even when they are null.
		if(StringUtils.isNotBlank(getId()) && StringUtils.isNotBlank(getLoginName())){
			result = new SimpleUserIdentity();
			result.setId(getId());
			result.setLoginName(getLoginName());
			result.setRealName(getRealName());
			result.setStatus(getStatus());
		}
		return result;
	}

	@Override
	public String getEmail() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_EMAIL);
		return null;
	}

	@Override
	public String getMobile() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_MOBILE);
		return null;
	}

	@Override
	public long getCreateTime() {
		if(prop != null){
			// A missing, blank or unparseable value such as "abc" yields 0, while "1500" yields
			// 1500.
			String t = prop.getProperty(ApiConstants.UserProfile.KEY_CREATE_TIME);
			if(StringUtils.isNotBlank(t)){
				try{
					return Long.parseLong(t);
				}catch(Exception ex){}
			}
		}
		return 0l;
	}

	@Override
	public String getPropertie(String propName) {
		if(prop != null)
			return prop.getProperty(propName);
		return null;
	}

	@Override
	public String getPropertie(String propName, String defaultVal) {
		String result = getPropertie(propName);
		// A blank value counts as absent, so a stored "  " returns defaultVal just as a missing
		// key does.
		return StringUtils.isBlank(result) ? defaultVal : result;	
	}

	/**
	 * 获取用户等级
	 */
	@Override
	public String getLevel() {
		if(prop != null)
			return prop.getProperty(ApiConstants.UserProfile.KEY_LEVEL);
		return null;
	}
}
