/*
 * Entry point for registration, credential checking, profile and config storage, and password
 * change, with the caller's ClientProfile as the first argument of each method. authentication
 * turns submitted credentials into an Identity, which getUserPofile, getUserConfig and
 * changePassword then accept.
 */
package com.calrenor.base.api.service;

import com.calrenor.base.api.bean.Authentication;
import com.calrenor.base.api.bean.ClientProfile;
import com.calrenor.base.api.bean.Identity;
import com.calrenor.base.api.bean.UserProfile;

/**
 * 用户服务，定义了用户注册、登录（身份认证）、用户配置的基本服务入口
 */
public interface IUserService {

	/**
	 * 根据客户端配置，注册用户，注册信息包括最基本的身份识别、用户扩展信息
	 */
	void reg(ClientProfile cp, UserProfile usrProfile);
	
	/**
	 * 验证用户提供的身份识别信息（通常情况为用户登录名称+口令），返回用户有效的身份识别。
	 * 用户身份自述信息应由应用自己定义扩展及解释实现规则
	 */
	Identity authentication(ClientProfile cp, Authentication user);
	
	/**
	 * 根据用户身份识别或用户身份自述识别获取用户的基本描述实现、返回给调用方得权限、服务描述
	 * 用户登录名称
	 */
	UserProfile getUserPofile(ClientProfile cp, Identity i);
	
	
	/**
	 * 更新用户扩展信息
	 */
	void setUserProfile(ClientProfile cp, UserProfile user);
	/**
	 * 根据用户身份识别获取用户的用户配置，支持中用户配置除了外部RDBMS保存外，也可以外部定义保存方式
	 */
	String getUserConfig(ClientProfile cp, Identity user);
	
	/**
	 * 保存用户配置
	 */
	void setUserConfig(ClientProfile cp, String userConfig);
	
	/**
	 * 修改用户口令
	 */
	void changePassword(ClientProfile cp, String password, Identity user);
	
	
	/**
	 * Lists the account states; none of this interface's signatures take or return them.
	 */
	enum UserStatus {NORMAL, CANCELLATION, LOSS, DISABLE};
}
