/*
 * Holds a reply listing companies under info; each entry has an id, a name, a text peice value and
 * a check flag.
 */
package com.eltalin.bdsh.postman.bean.manager;

import java.util.List;

public class SignCompanyListBean {
	private InfoBean info;
	private Integer status;

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoBean {
		private List<CompanyInfoListBean> companyInfoList;

		public List<CompanyInfoListBean> getCompanyInfoList() {
			return companyInfoList;
		}

		public static class CompanyInfoListBean {
			private Long companyId;
			private String companyName;
			private String peice;
			/**
			 * check and peice are the only fields with setters, so they can change after the reply
			 * is read. check is a primitive boolean and starts false when nothing sets it.
			 */
			private boolean check;

			public Long getCompanyId() {
				return companyId;
			}

			public String getCompanyName() {
				return companyName;
			}

			public String getPeice() {
				return peice;
			}

			public boolean isCheck() {
				return check;
			}

			public void setCheck(boolean check) {
				this.check = check;
			}

			public void setPeice(String peice) {
				this.peice = peice;
			}
		}
	}
}
