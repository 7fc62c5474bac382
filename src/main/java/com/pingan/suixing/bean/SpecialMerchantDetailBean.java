/*
 * Discount merchant details: coordinates are doubles, images are a map from name to path, and all
 * other details are strings.
 */
package com.pingan.suixing.bean;

import java.util.HashMap;

/**
 * 特惠商户详情
 */
public class SpecialMerchantDetailBean {
	public String merchantId;
	public String merchantName;
	public String merchantAddress;
	public String merchantMobile;
	public String merchantCoupon;
	public String specialInfo;
	public String specialOverdue;
	public String specialPerCapitaConsump;
	public double latitude;
	public double longitude;
	public HashMap<String, String> merchantImgPaths;
}
