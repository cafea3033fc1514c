/*
 * Contract with a single reload operation that may throw IOException.
 */
package com.calrenor.base;

import java.io.IOException;

public interface Reloadable {
	
	/**
	 * 	重新加载
	 * @throws IOException
	 */
	void reload()throws IOException;
	
}
