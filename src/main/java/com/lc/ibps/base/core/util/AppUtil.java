/*
 * Holds the Spring context statically once Spring calls setApplicationContext on this registered
 * bean, for the static lookups below.
 */
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Spring上下文工具类
 */
public class AppUtil implements ApplicationContextAware {
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getBean(String beanId) {
		// Returns null for an unknown id instead of letting getBean throw.
		return context.containsBean(beanId) ? context.getBean(beanId) : null;
	}

	public static String getProperty(String key) {
		return context.getEnvironment().getProperty(key);
	}
}
