/*
 * Holds a reply with a status, an error text and a list of entries, each pairing a company id with
 * an allowance kept as text.
 */
package com.eltalin.bdsh.postman.bean;

import java.util.List;

public class CompanyOrderPriceListBean {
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
		private String allowance;
		private long companyId;

		public String getAllowance() {
			return allowance;
		}

		public long getCompanyId() {
			return companyId;
		}
	}
}
