package com.calrenor.sns.api.bean;

/**
 * 访问模式
 */
public enum VisitMode {
	/**
	 * 同等可见（所有人都可见，包括未登录）
	 */
	DEFAULT,
	/**
	 * 同圈可见
	 */
	CIRCLE,
	/**
	 * 好友可见
	 */
	FRIENDS,
	/**
	 * 粉丝可见
	 */
	FOLLOWS,
	/**
	 * 指定可访问
	 */
	ASSIGNED,
	/**
	 * 拒绝访问
	 */
	PRIVATE;
}
