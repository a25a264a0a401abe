/*
 * Mutable bean for one purchase: count, amount and price are numbers, the rest are strings.
 * ParamChecker fills in the derived values before Payment uses the order.
 */
package com.lorderen.entity;

/**
 * @类说明 订单信息
 */
public class OrderInfo {
	private String cpOrderID;
	private String goodsName;
	private int count;
	private double amount;
	/**
	 * ParamCheckerTest expects surrounding spaces to be trimmed, so " g1 " becomes g1.
	 */
	private String goodsID;
	/**
	 * If unset, this is expected to become count followed by goodsName; count 3 of 元宝 gives 3元宝.
	 */
	private String goodsDesc;
	/**
	 * ParamCheckerTest expects amount 10 over count 3 to give 3.33. Amount 1.5 over count 2, or
	 * any amount with count 0, is expected to give 1.00.
	 */
	private double price;
	private String extrasParams;

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getGoodsID() {
		return goodsID;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}
}
