/*
 * Reply shape: a status and a list of DataBean tips, each with a name, a descs text and extra1.
 * Entries are Serializable so they can be passed in an Intent.
 */
package com.eltalin.bdsh.bean;

import java.io.Serializable;
import java.util.List;

public class TipListBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean implements Serializable {
		private String descs;
		private String extra1;
		private String name;

		public String getDescs() {
			return descs;
		}

		public String getExtra1() {
			return extra1;
		}

		public String getName() {
			return name;
		}
	}
}
