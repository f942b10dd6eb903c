/*
 * Reads the save type from the Spring environment key file.upload.saveType through AppUtil.
 */
package com.lc.ibps.components.upload.util;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 文件上传工具类
 */
public class FileUploadUtil {
	public static String getSaveType() {
		return AppUtil.getProperty("file.upload.saveType");
	}
}
