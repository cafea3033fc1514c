/*
 * Serializable category record scoped by appId and userId, nested through parentId, with an
 * integer sort order and creation time.
 */
package com.calrenor.resource.api.bean;

import java.io.Serializable;

public class BaseCategory implements Serializable {
	private static final long serialVersionUID = 9198625355255593935L;
	private String id;
	private String appId;
	private String userId;
	private String parentId;
	private String name;
	private String remark;
	private int sort;
	private long createTime;
}
