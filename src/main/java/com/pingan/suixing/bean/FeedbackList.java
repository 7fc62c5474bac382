/*
 * Holds the feedback response's status code and message text.
 */
package com.pingan.suixing.bean;

/**
 * 意见反馈接口的返回
 */
public class FeedbackList {

	public String statusCode;

	public String message;
}
