/*
 * Holds a login reply: status, error and type at the top level, and under info the user's profile,
 * token and account fields, with nested postman details.
 */
package com.eltalin.bdsh.postman.bean;

public class LoginBean {
	private String error;
	private InfoBean info;
	private Integer status;
	private String type;

	public String getError() {
		return error;
	}

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	/**
	 * Numbers here are boxed Integer, so an unset value is null and must be checked before
	 * unboxing. isCert and postman are public fields read without getters; the other fields are
	 * private and read through getters.
	 */
	public static class InfoBean {
		public Integer isCert;
		public PostmanBean postman;
		private String city;
		private String hxAccount;
		private String hxPassword;
		private String name;
		private String province;
		private String sex;
		private String signPhoto;
		private String signature;
		private String telPhone;
		private String token;
		private Integer userType;
		private String username;

		public String getCity() {
			return city;
		}

		public String getHxAccount() {
			return hxAccount;
		}

		public String getHxPassword() {
			return hxPassword;
		}

		public String getName() {
			return name;
		}

		public String getProvince() {
			return province;
		}

		public String getSex() {
			return sex;
		}

		public String getSignPhoto() {
			return signPhoto;
		}

		public String getSignature() {
			return signature;
		}

		public String getTelPhone() {
			return telPhone;
		}

		public String getToken() {
			return token;
		}

		public Integer getUserType() {
			return userType;
		}

		public String getUsername() {
			return username;
		}

		/**
		 * PostmanBean has only public fields and no getters; agentId and isVerify are boxed and
		 * can be null.
		 */
		public static class PostmanBean {
			public Integer agentId;
			public String city;
			public String county;
			public Integer isVerify;
			public String province;
		}
	}
}
