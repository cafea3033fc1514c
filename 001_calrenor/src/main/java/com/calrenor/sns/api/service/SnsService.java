package com.calrenor.sns.api.service;

import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.sns.api.bean.BaseSnsUser;

import java.util.List;

/**
 * SNS服务，无任何处理细节（具体实现由使用者填充）
 */
public interface SnsService {
	
	/**
	 * 关注者，follower 关注 followed
	 */
	public int follow(ClientProfile clientProfile, BaseSnsUser follower, BaseSnsUser followed);

	/**
	 * 获取某用户的粉丝列表
	 * @param followed 被关注的用户
	 */
	public List<BaseSnsUser> getFollowers(ClientProfile clientProfile, BaseSnsUser followed);

	/**
	 * 获取某用户的“关注”列表
	 * @param attender 关注他人的用户
	 */
	public List<BaseSnsUser> getFollowList(ClientProfile clientProfile, BaseSnsUser attender);
}
