/*
 * isInherit is true when cls equals or subtypes parentClass; isEmpty only tests for null.
 */
package com.lc.ibps.base.core.util;

/**
 * Bean工具类
 */
public class BeanUtils {
	public static boolean isInherit(Class<?> cls, Class<?> parentClass) {
		return parentClass.isAssignableFrom(cls);
	}

	public static boolean isEmpty(Object obj) {
		return obj == null;
	}
}
