/*
 * Serializable record of one attachment, linked to its resource through resourceId, with group,
 * name, type, url, size and creation time.
 */
package com.calrenor.resource.api.bean;

import java.io.Serializable;

public class BaseAttachement implements Serializable{

	private static final long serialVersionUID = 994068868372798346L;
	private String id;
	private String resourceId;
	private String group;
	private String name;
	private String type;
	private String url;
	private long size;
	private long createTime;
}
