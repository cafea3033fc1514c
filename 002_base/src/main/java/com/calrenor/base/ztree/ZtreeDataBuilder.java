/*
 * Converts a list of ZtreeNode into a JSON string through JsonUtil; main builds three sample nodes
 * and prints their JSON.
 */
package com.calrenor.base.ztree;

import com.calrenor.base.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ZtreeDataBuilder {
	
	public static String toJsonData(List<ZtreeNode> data) {
		return JsonUtil.toJson(data);
	}
	
	public static void main(String[] args) {
		List<ZtreeNode> data = new ArrayList<ZtreeNode>();
		data.add(new ZtreeNode(1L, 0L, "aaaa"));
		data.add(new ZtreeNode(2L, 0L, "1aaaa"));
		data.add(new ZtreeNode(3L, 0L, "1aaaa"));
		System.out.println(ZtreeDataBuilder.toJsonData(data));
	}
}
