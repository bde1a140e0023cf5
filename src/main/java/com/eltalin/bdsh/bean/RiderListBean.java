/*
 * Reply shape: status, error text and a list of DataBean entries, each with a name, a username and
 * a sign photo string. All fields are nullable.
 */
package com.eltalin.bdsh.bean;

import java.util.List;

public class RiderListBean {
	private List<DataBean> data;
	private String error;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String name;
		private String signPhoto;
		private String username;

		public String getName() {
			return name;
		}

		public String getSignPhoto() {
			return signPhoto;
		}

		public String getUsername() {
			return username;
		}
	}
}
