/*
 * Upload backend contract: it reports its save type and accepts a persistence service for results.
 */
package com.lc.ibps.components.upload.service;

import com.lc.ibps.api.base.file.FileInfo;

/**
 * 文件上传服务
 */
public interface IUploadService<T extends FileInfo> {
	String getSaveType();

	void setFileInfoPersistenceService(IFileInfoPersistenceService<T> fileInfoPersistenceService);
}
