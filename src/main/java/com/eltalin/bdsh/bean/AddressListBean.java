/*
 * Wraps DataBean, one address entry: three address lines, region names, buyer and telephone, ids
 * and coordinates. It has read-only getters.
 */
package com.eltalin.bdsh.bean;

import java.io.Serializable;

public class AddressListBean {

	public static class DataBean implements Serializable {
		private String address;
		private String address2;
		private String address3;
		private String agentId;
		private String buyer;
		private String city;
		private String county;
		/**
		 * Boxed Integer, so an absent value reads as null rather than 0.
		 */
		private Integer id;
		/**
		 * Also boxed; compare with care, since unboxing a null throws.
		 */
		private Integer isDefault;
		/**
		 * Boxed Double coordinates; both can be null, and a caller passing them to
		 * ValidateUtil.isNotLatLng must unbox them first.
		 */
		private Double lat;
		private Double lng;
		private String province;
		private String telephone;

		public String getAddress() {
			return address;
		}

		public String getAddress2() {
			return address2;
		}

		public String getAddress3() {
			return address3;
		}

		public String getAgentId() {
			return agentId;
		}

		public String getBuyer() {
			return buyer;
		}

		public String getCity() {
			return city;
		}

		public String getCounty() {
			return county;
		}

		public Integer getId() {
			return id;
		}

		public Integer getIsDefault() {
			return isDefault;
		}

		public Double getLat() {
			return lat;
		}

		public Double getLng() {
			return lng;
		}

		public String getProvince() {
			return province;
		}

		public String getTelephone() {
			return telephone;
		}
	}
}
