/*
 * Resolves a file-info persistence service from the application context by bean id, with
 * "defaultUploadPersistenceService" as the default. An empty lookup result is turned into a
 * BaseException.
 */
package com.lc.ibps.components.upload.util;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;

/**
 * 上传结果持久化服务工厂
 */
public class FileInfoPersistenceFactory {
	public static <T extends FileInfo> IFileInfoPersistenceService<T> getIUploadResultPersistence() {
		return getIUploadResultPersistence("defaultUploadPersistenceService");
	}

	@SuppressWarnings("unchecked")
	public static <T extends FileInfo> IFileInfoPersistenceService<T> getIUploadResultPersistence(String beanId) {
		// The cast is checked against the interface only; the type parameter T is not verified.
		IFileInfoPersistenceService<T> fileInfoPersistenceService = (IFileInfoPersistenceService<T>) AppUtil.getBean(beanId);
		// The error message names the requested bean id.
		if (BeanUtils.isEmpty(fileInfoPersistenceService)) {
			throw new BaseException("没有实现接口IFileInfoPersistenceService:" + beanId);
		}
		return fileInfoPersistenceService;
	}
}
