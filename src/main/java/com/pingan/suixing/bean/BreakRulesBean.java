/*
 * List of saved query conditions, one per vehicle, built up one entry at a time.
 */
package com.pingan.suixing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存的违章查询条件
 */
public class BreakRulesBean {

	public List<BreakRuleBean> breakRulesList;

	public void addBreakRulesList(BreakRuleBean bean) {
		// The list is created on the first add, so a bean that has no list still accepts entries;
		// duplicate entries are kept.
		if (breakRulesList == null) {
			breakRulesList = new ArrayList<BreakRuleBean>();
		}
		breakRulesList.add(bean);
	}

	/**
	 * 一辆车的查询条件
	 */
	public static class BreakRuleBean {
		public String province;
		public String city;
		public String carType;
		public String plateNumber;
		public String engineNumber;
		public String vehicleIdentifyNum;
		public String phoneNum;
	}
}
