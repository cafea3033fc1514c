package com.calrenor.base.common.file;

/**
 * 文件工具，由 {@link com.calrenor.base.CommonUtils} 共享
 */
public class FileUtil {
}
