/*
 * Holds the request codes, the request types, the transaction strings for the WeChat client and
 * the lowest WeChat SDK version that supports timeline sharing.
 */
package com.pingan.suixing.share;

public class ShareConstant {
	public static final int REQUEST_WEIXIN_SENDMSG = 10;
	public static final int REQUEST_WEIXIN_PENGYOUQUAN = 11;
	
	public static final int REQUEST_WEIBO_SENDMSG = 13;	
	public static final int RESPONSE_TYPE_AUTH_ERROR = 100;	
	// 发送到微信请求的状态码
	public static final int REQUEST_TYPE_WEIXIN = 0;
	
	// 发送到新浪请求的状态码
	public static final int REQUEST_TYPE_WEIBO = 1;
        
    // 支持分享到微信朋友圈的微信SDK版本
 	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001; 
 	// 调用微信客户端的请求类型
 	public static final String TRANSACTION_WEIXIN_PENGYOUQUAN_TYPE = "500";
 	public static final String TRANSACTION_WEIXIN_TYPE = "600";
 
}
