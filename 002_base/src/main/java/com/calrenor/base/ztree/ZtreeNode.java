/*
 * Fields are set only by the constructor; the ZtreeDataBuilder test shows them serialized under
 * the keys id, pId and name.
 */
package com.calrenor.base.ztree;

/**
 * zTree 简单数据格式的节点：id, pId, name
 */
public class ZtreeNode {

	private Long id;
	private Long pId;
	private String name;

	public ZtreeNode(Long id, Long pId, String name) {
		this.id = id;
		this.pId = pId;
		this.name = name;
	}
}
