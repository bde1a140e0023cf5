/*
 * Server reply of a status code and a list of entries, each a title with its detail content.
 */
package com.eltalin.postman.bean;

import java.util.List;

public class RichTextBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String detailContent;
		private String title;

		public String getDetailContent() {
			return detailContent;
		}

		public String getTitle() {
			return title;
		}
	}
}
