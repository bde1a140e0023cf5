/*
 * Reply shape: a status and a list of DataBean entries, each with a name, content text and a
 * service telephone. Integer status can be null and must be checked before unboxing.
 */
package com.eltalin.bdsh.bean;

import java.io.Serializable;
import java.util.List;

public class AboutAsBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Serializable, so an entry can travel in an Intent extra or a Bundle.
	 */
	public static class DataBean implements Serializable {
		private String content;
		private String name;
		private String serviceTel;

		public String getContent() {
			return content;
		}

		public String getName() {
			return name;
		}

		public String getServiceTel() {
			return serviceTel;
		}
	}
}
