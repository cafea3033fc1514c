package com.calrenor.base.utils;

/**
 * IO工具，由 {@link com.calrenor.base.CommonUtils} 共享
 */
public class IOUtil {
}
