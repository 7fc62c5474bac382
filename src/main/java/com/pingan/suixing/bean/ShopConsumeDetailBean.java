/*
 * An in-store consumption shop with coordinates and the gifts it offers for exchange; each gift's
 * required score and validity are kept as strings.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 店内消费门店详情
 */
public class ShopConsumeDetailBean {
	public String storeName;
	public String storeImage;
	public String storeAddress;
	public String storeId;
	public String storePhone;
	public double latitude;
	public double longitude;
	public List<ExchangeShopDetailBean> exchangeShopList;

	/**
	 * 可兑换的礼品
	 */
	public static class ExchangeShopDetailBean {
		public String productName;
		public String validDate;
		public String needScore;
	}
}
