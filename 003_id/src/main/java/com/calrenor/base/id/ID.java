/*
 * Immutable pair of a generated id and its time, both public and final.
 */
package com.calrenor.base.id;

/**
 * 生成的id及其生成时间（秒）
 */
public class ID {

	public final long id;

	public final long time;

	public ID(long id, long time) {
		this.id = id;
		this.time = time;
	}
}
