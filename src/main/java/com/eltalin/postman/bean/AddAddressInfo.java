/*
 * Server reply holding a status code, error text and an id inside info; with getters only, its
 * fields are filled by a JSON parser such as Gson.
 */
package com.eltalin.postman.bean;

public class AddAddressInfo {
	private String error;
	private InfoBean info;
	private Integer status;

	public String getError() {
		return error;
	}

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoBean {
		private Integer id;

		public Integer getId() {
			return id;
		}
	}
}
