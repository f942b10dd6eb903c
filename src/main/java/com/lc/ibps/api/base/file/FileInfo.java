package com.lc.ibps.api.base.file;

/**
 * 文件信息
 */
public interface FileInfo {
}
