/*
 * Holds one fill-up: date, odometer mileage, quantity, unit price and cost are fixed at
 * construction, while consumption starts at -1 (not computable) until setConsumption fills it in.
 */
package com.pingan.suixing.model;

/**
 * 一次加油记录
 */
public class OilRecord {

	private final String date;
	private final long mileage;
	private final double quantity;
	private final double price;
	private final double cost;
	/** 百公里油耗，小于 0 表示不可计算 */
	private double consumption = -1;

	public OilRecord(String date, long mileage, double quantity, double price, double cost) {
		this.date = date;
		this.mileage = mileage;
		this.quantity = quantity;
		this.price = price;
		this.cost = cost;
	}

	public String getDate() {
		return date;
	}

	public long getMileage() {
		return mileage;
	}

	public double getQuantity() {
		return quantity;
	}

	/** 本次加油的升数 */
	public double getAmount() {
		// Returns the same quantity field as getQuantity, so the two getters always agree.
		return quantity;
	}

	public double getPrice() {
		return price;
	}

	public double getCost() {
		return cost;
	}

	public double getConsumption() {
		return consumption;
	}

	public void setConsumption(double consumption) {
		this.consumption = consumption;
	}
}
