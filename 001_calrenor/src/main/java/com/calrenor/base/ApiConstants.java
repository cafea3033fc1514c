/*
 * Holds the property key names for a user's basic fields. SimpleUserProfile reads each field by
 * looking up one of these keys in its Properties, so renaming a value here changes which stored
 * entry is found.
 */
package com.calrenor.base;

public abstract class ApiConstants {
	
	/**
	 * 用户基本信息字段
	 */
	public static class UserProfile {
		public static final String KEY_ID = "id";
		public static final String KEY_LOGIN_NAME = "loginName";
		public static final String KEY_REAL_NAME = "realName";
		public static final String KEY_EMAIL = "email";
		public static final String KEY_MOBILE = "mobile";
		public static final String KEY_CREATE_TIME = "createTime";
		public static final String KEY_UPDATE_TIME = "updateTime";
		public static final String KEY_STATUS = "status";
		// 用户级别
		public static final String KEY_LEVEL = "level";
	}

}
