/*
 * Holds an order number and a creation time. The time has a setter but no getter, so only code
 * inside this class can read it.
 */
package com.eltalin.bdsh.bean;

public class RefundOrderListBean {
	private String orderNo;
	private Long createTime;

	public String getOrderNo() {
		return orderNo;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
