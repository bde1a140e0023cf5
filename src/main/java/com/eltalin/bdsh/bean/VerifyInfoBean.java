/*
 * Reply shape whose InfoBean carries isVerify, verifyStatus and a backNote text. The flags are
 * boxed Integers and may be null.
 */
package com.eltalin.bdsh.bean;

public class VerifyInfoBean {
	private InfoBean info;
	private Integer status;

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class InfoBean {
		private String backNote;
		private Integer isVerify;
		private Integer verifyStatus;

		public String getBackNote() {
			return backNote;
		}

		public Integer getIsVerify() {
			return isVerify;
		}

		public Integer getVerifyStatus() {
			return verifyStatus;
		}
	}
}
