/*
 * Serializable resource record scoped by appId, userId and groupId, with source and url, author,
 * title and subtitle, content, and publish and creation times.
 */
package com.calrenor.resource.api.bean;

import java.io.Serializable;

public class BaseResource implements Serializable{

	private static final long serialVersionUID = 4679422692566720265L;
	private String id;
	private String appId;
	private String userId;
	private String groupId;
	private String source;
	private String url;
	private String auther;
	private String title;
	private String subTitle;
	private String content;
	private long publishTime;
	private long createTime;
}
