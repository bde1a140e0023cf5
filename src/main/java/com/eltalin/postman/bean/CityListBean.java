/*
 * Server reply of a status code and a list of entries, each a name with a descs text.
 */
package com.eltalin.postman.bean;

import java.util.List;

public class CityListBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String descs;
		private String name;

		public String getDescs() {
			return descs;
		}

		public String getName() {
			return name;
		}
	}
}
