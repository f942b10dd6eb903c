/*
 * Builds a Spring context by hand to exercise the upload selector. It registers the context
 * helper, the selector, a persistence bean named defaultUploadPersistenceService, and one upload
 * service per command-line argument, each bean named after its argument. After refresh it prints
 * the selector's registered names and the save type of the service it picks. Last, it requests a
 * service with persistence, which the anonymous setter reports by printing.
 */
import com.lc.ibps.api.base.file.FileInfo;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.upload.UploadStrategySelector;
import com.lc.ibps.components.upload.service.IFileInfoPersistenceService;
import com.lc.ibps.components.upload.service.IUploadService;

import org.springframework.context.support.GenericApplicationContext;

/**
 * 文件上传组件示例
 */
public class UploadExample {
	public static void main(String[] args) {
		GenericApplicationContext context = new GenericApplicationContext();
		context.registerBean(AppUtil.class);
		context.registerBean(UploadStrategySelector.class);
		context.registerBean("defaultUploadPersistenceService", IFileInfoPersistenceService.class, () -> new IFileInfoPersistenceService<>() {
			public String toString() {
				return "默认持久化服务";
			}
		});
		for (String saveType : args) {
			context.registerBean(saveType, IUploadService.class, () -> new IUploadService<FileInfo>() {
				public String getSaveType() {
					return saveType;
				}

				public void setFileInfoPersistenceService(IFileInfoPersistenceService<FileInfo> service) {
					System.out.println(saveType + ": " + service);
				}
			});
		}
		context.refresh();
		UploadStrategySelector<?> selector = context.getBean(UploadStrategySelector.class);
		System.out.println(selector.getUploadServiceMap().keySet());
		System.out.println(selector.getIUploadService().getSaveType());
		selector.getIUploadService(true);
	}
}
