package com.lc.ibps.components.upload.service;

import com.lc.ibps.api.base.file.FileInfo;

/**
 * 上传结果持久化服务
 */
public interface IFileInfoPersistenceService<T extends FileInfo> {
}
