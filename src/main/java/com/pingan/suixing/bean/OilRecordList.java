/*
 * Fuel records as held by the server; recordList starts as an empty ArrayList, so it is non-null
 * unless it is replaced.
 */
package com.pingan.suixing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端保存的油耗记录
 */
public class OilRecordList {

	public String statusCode;

	public List<OilRecordBean> recordList = new ArrayList<OilRecordBean>();

	public static class OilRecordBean {
		public long server_id;
		public String date;
		public String cost;
		public String price;
		public String mileage;
	}
}
