/*
 * Tests the upload selector against a fresh Spring context for each case. The selector helper
 * builds that context with two Service beans named disk and ftp plus a default persistence bean.
 * Its saveType argument becomes the file.upload.saveType property. The cases use this to check
 * lookup by name, selection of the configured service, the error when no type is configured, and
 * attaching the factory's persistence service on request.
 */
package com.lc.ibps.components.upload;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;
import com.lc.ibps.components.upload.service.IUploadService;
import com.lc.ibps.components.upload.util.FileInfoPersistenceFactory;

import java.util.Map;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * 文件上传选择器测试
 */
public class UploadStrategySelectorTest {
	/**
	 * Minimal upload service that records whatever persistence service it receives, so tests can
	 * inspect it afterwards.
	 */
	static class Service implements IUploadService<FileInfo> {
		String saveType;
		Object persistence;

		Service(String saveType) {
			this.saveType = saveType;
		}

		public String getSaveType() {
			return saveType;
		}

		public void setFileInfoPersistenceService(IFileInfoPersistenceService<FileInfo> persistence) {
			this.persistence = persistence;
		}
	}

	private UploadStrategySelector<?> selector(String saveType) {
		GenericApplicationContext context = new GenericApplicationContext();
		// addFirst gives this source top precedence; a null saveType yields an empty map, leaving
		// the key unset.
		context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", saveType == null ? Map.of() : Map.of("file.upload.saveType", saveType)));
		context.registerBean(AppUtil.class);
		context.registerBean(UploadStrategySelector.class);
		context.registerBean("disk", Service.class, "disk");
		context.registerBean("ftp", Service.class, "ftp");
		context.registerBean("defaultUploadPersistenceService", IFileInfoPersistenceService.class, () -> new IFileInfoPersistenceService<>() {});
		context.refresh();
		return context.getBean(UploadStrategySelector.class);
	}

	@Test
	public void registration() {
		UploadStrategySelector<?> selector = selector(null);
		assertEquals("[disk, ftp]", selector.getUploadServiceMap().keySet().toString());
		assertEquals("ftp", selector.getIUploadService("ftp").getSaveType());
		assertNull(selector.getIUploadService("oss"));
	}

	@Test
	public void configuredSaveType() {
		Service service = (Service) selector("disk").getIUploadService();
		assertEquals("disk", service.getSaveType());
		// Without the true flag the selector is expected to leave the persistence field untouched.
		assertNull(service.persistence);
		RuntimeException e = assertThrows(RuntimeException.class, () -> selector(null).getIUploadService());
		assertEquals("请配置文件上传保存类型！", e.getMessage());
	}

	@Test
	public void forcedPersistence() {
		Service service = (Service) selector("ftp").getIUploadService(true);
		// Passing true should inject the very instance the factory returns, checked by identity
		// with assertSame.
		assertSame(FileInfoPersistenceFactory.getIUploadResultPersistence(), service.persistence);
	}

	@Test
	public void factoryById() {
		// Refreshes a context first so the factory lookup runs while AppUtil holds a live context.
		selector(null);
		BaseException e = assertThrows(BaseException.class, () -> FileInfoPersistenceFactory.getIUploadResultPersistence("ossPersistence"));
		assertEquals("没有实现接口IFileInfoPersistenceService:ossPersistence", e.getMessage());
	}
}
