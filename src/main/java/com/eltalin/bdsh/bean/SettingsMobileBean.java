/*
 * Reply shape: a status and a list of DataBean entries, each a code, its val and a note. The
 * values are Strings even when numeric.
 */
package com.eltalin.bdsh.bean;

import java.util.List;

public class SettingsMobileBean {
	private List<DataBean> data;
	private Integer status;

	public List<DataBean> getData() {
		return data;
	}

	public Integer getStatus() {
		return status;
	}

	public static class DataBean {
		private String code;
		private String note;
		private String val;

		public String getCode() {
			return code;
		}

		public String getNote() {
			return note;
		}

		public String getVal() {
			return val;
		}
	}
}
