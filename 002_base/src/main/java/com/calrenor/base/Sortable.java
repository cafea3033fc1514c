/*
 * Contract for objects that expose an integer sort value through getSort.
 */
package com.calrenor.base;

public interface Sortable {

	int getSort();
	
}
