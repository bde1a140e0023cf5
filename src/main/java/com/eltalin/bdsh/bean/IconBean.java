/*
 * Reply shape: a status and a list of DataBean icons, each with a number, a normal and a clicked
 * image URL, and two name fields. All are boxed or String, so absent keys read as null.
 */
package com.eltalin.bdsh.bean;

import java.util.List;

public class IconBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String clickImageUrl;
		private Integer iconNo;
		private String imageUrl;
		private String name;
		private String nameLang;

		public String getClickImageUrl() {
			return clickImageUrl;
		}

		public Integer getIconNo() {
			return iconNo;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getName() {
			return name;
		}

		public String getNameLang() {
			return nameLang;
		}
	}
}
