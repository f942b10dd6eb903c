/*
 * Keeps a registry of upload services, filled by Spring as each bean finishes initialization,
 * keyed by the save type each service reports. Callers then fetch the service for the configured
 * save type, optionally attaching the default file-info persistence service before use. Lookups
 * only see services registered so far.
 */
package com.lc.ibps.components.upload;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.upload.service.IUploadService;
import com.lc.ibps.components.upload.util.FileInfoPersistenceFactory;
import com.lc.ibps.components.upload.util.FileUploadUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;

/**
 * 文件上传选择器
 */
public class UploadStrategySelector<T extends FileInfo> implements BeanPostProcessor {
	/**
	 * LinkedHashMap keeps registration order; a later bean reporting the same save type replaces
	 * the earlier one.
	 */
	private Map<String, IUploadService<T>> uploadServiceMap = new LinkedHashMap<>();

	public Map<String, IUploadService<T>> getUploadServiceMap() {
		return uploadServiceMap;
	}

	public void setUploadServiceMap(Map<String, IUploadService<T>> uploadServiceMap) {
		this.uploadServiceMap = uploadServiceMap;
	}

	/**
	 * Returns null when no service is registered under the key.
	 */
	public IUploadService<T> getIUploadService(String key) {
		return uploadServiceMap.get(key);
	}

	public IUploadService<T> getIUploadService() {
		return getIUploadService(false);
	}

	/**
	 * 根据配置的保存类型获取对应的服务
	 */
	public IUploadService<T> getIUploadService(boolean forceSetPersistence) {

		String saveType = FileUploadUtil.getSaveType();
		// A missing save-type setting fails immediately instead of returning a null service.
		if (saveType == null) {
			throw new RuntimeException("请配置文件上传保存类型！");
		}
		IUploadService<T> uploadService = this.uploadServiceMap.get(saveType);
		// Without forcing, an unsupported save type yields null rather than an exception.
		if (forceSetPersistence) {
			if (uploadService == null) {
				throw new RuntimeException("不支持的文件上传保存类型：" + saveType);
			}
			// Sets the persistence service on the shared registered instance, so every later
			// caller of this service sees it.
			uploadService.setFileInfoPersistenceService(FileInfoPersistenceFactory.getIUploadResultPersistence("defaultUploadPersistenceService"));
		}
		return uploadService;
	}

	@Override
	public Object postProcessBeforeInitialization(Object bean, String beanName) throws BeansException {
		return bean;
	}

	/**
	 * 注册所有上传服务bean，以其保存类型为键
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {
		// Only beans passing the IUploadService inheritance check are registered; all beans are
		// returned unchanged.
		if (BeanUtils.isInherit(bean.getClass(), IUploadService.class)) {
			IUploadService<T> uploadService = (IUploadService<T>) bean;
			this.uploadServiceMap.put(uploadService.getSaveType(), uploadService);
		}

		return bean;
	}
}
