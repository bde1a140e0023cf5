/*
 * Server reply of a status code and a list of groups, each with an id, a name and an order count
 * kept as a string.
 */
package com.eltalin.postman.bean;

import java.util.List;

public class GroupBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String groupId;
		private String groupName;
		private String orderSize;

		public String getGroupId() {
			return groupId;
		}

		public String getGroupName() {
			return groupName;
		}

		public String getOrderSize() {
			return orderSize;
		}
	}
}
