/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.lc.ibps.base.core.exception;

/**
 * 基础异常
 */
public class BaseException extends RuntimeException {
	public BaseException(String message) {
		super(message);
	}
}
