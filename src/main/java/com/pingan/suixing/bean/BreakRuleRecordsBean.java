/*
 * Wraps a list of violation records; every record field, including fine and porint, is kept as a
 * string.
 */
package com.pingan.suixing.bean;

import java.util.List;

/**
 * 违章记录列表
 */
public class BreakRuleRecordsBean {

	public List<BreakRuleRecordDetailBean> breakRuleRecordsList;

	/**
	 * 一条违章记录，日期格式 yyyy-MM-ddTHH:mm:ss
	 */
	public static class BreakRuleRecordDetailBean {
		public String tempID;
		public String date;
		public String address;
		public String authority;
		public String regulationName;
		public String city;
		public String fine;
		public String porint;
	}
}
