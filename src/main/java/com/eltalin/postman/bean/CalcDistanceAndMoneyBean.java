/*
 * Server reply with a status and an info block of distance and two delivery prices; all numbers
 * are boxed and null when absent, so unboxing one unchecked throws.
 */
package com.eltalin.postman.bean;

public class CalcDistanceAndMoneyBean {
	private InfoDTO info;
	private Integer status;

	public InfoDTO getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoDTO {
		private Double deliveryPrice;
		private Double distance;
		private Double orderDeliveryPrice;

		public Double getDeliveryPrice() {
			return deliveryPrice;
		}

		public Double getDistance() {
			return distance;
		}

		public Double getOrderDeliveryPrice() {
			return orderDeliveryPrice;
		}
	}
}
