package com.calrenor.sns.api.service;

import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.resource.api.bean.BaseResource;
import com.calrenor.sns.api.bean.VisitMode;

/**
 * 访问策略
 */
public interface VisitStrategy {

	/**
	 * 判断资源模式
	 * @param clientProfile 访问用户(未登录为null)
	 * @param resource 被访问的资源
	 */
	public VisitMode judged(ClientProfile clientProfile, BaseResource resource);
	
	/**
	 * 用访问模式进行条件匹配，判断是否允许资源访问
	 * @param clientProfile 访问用户(未登录为null)
	 * @param ownerProfile 用户资源拥有者
	 * @param resource 被访问的资源
	 */
	public boolean isAllow(ClientProfile clientProfile, ClientProfile ownerProfile, BaseResource resource);
}
