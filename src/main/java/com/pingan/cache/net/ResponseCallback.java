package com.pingan.cache.net;

/** 
 * 请求结果回调接口 
 */  
public interface ResponseCallback {  
    /** 
     * 得到请求的返回数据，以及返回状态 
     * @param rslt 
     * @param resultCode 
     */  
    void onResponse(final Object rslt, int resultCode);
}
