/*
 * Server reply of a status code and a list of shops, each with a name, a numer value and a shop
 * id, all as strings.
 */
package com.eltalin.postman.bean;

import java.util.List;

public class ShopListBean {
	private List<DataDTO> data;
	private Integer status;

	public List<DataDTO> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataDTO {
		private String name;
		private String numer;
		private String shopId;

		public String getName() {
			return name;
		}

		public String getNumer() {
			return numer;
		}

		public String getShopId() {
			return shopId;
		}
	}
}
