package com.calrenor.base.utils;

/**
 * 字符串工具，由 {@link com.calrenor.base.CommonUtils} 共享
 */
public class StringUtil {
}
