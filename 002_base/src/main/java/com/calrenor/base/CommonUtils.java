/*
 * Interface holding one shared static instance each of DateUtils, IOUtil, StringUtil and FileUtil,
 * created once when the interface initializes.
 */
package com.calrenor.base;

import com.calrenor.base.common.file.FileUtil;
import com.calrenor.base.utils.DateUtils;
import com.calrenor.base.utils.IOUtil;
import com.calrenor.base.utils.StringUtil;

public interface CommonUtils {

    public final static DateUtils dateUtils = new DateUtils();

    public final static IOUtil ioUtil = new IOUtil();

    public final static StringUtil stringUtil = new StringUtil();

    public final static FileUtil fileUtil = new FileUtil();

}
