/*
 * Contract for objects that report whether they are currently usable.
 */
package com.calrenor.base;

/**
 * 可用
 */
public interface Available {
	boolean available();
}
