/*
 * Reply shape: a status plus an Info block of settings. Its fields are public and read directly.
 */
package com.eltalin.bdsh.bean;

public class SettingsBean {
	private Info info;
	private Integer status;

	public Info getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	public static class Info {
		/**
		 * Every setting is boxed (Integer, Double) or a String, so any key missing from the reply
		 * stays null. Readers must null-check before unboxing or comparing with ==.
		 */
		public Integer awardAndSaleModel;
		public String currencyUnit;
		public String customSystemType;
		public Integer deliveryRange;
		public Integer doorRefreshTime;
		/**
		 * Double rather than double for the same reason: absence reads as null, not 0.0.
		 */
		public Double exchangeRate;
		public Integer hasOrder;
		public Integer hasPsFinishConfirm;
		public Integer isAutoZhekouGood;
		public Integer isCashOnDelivery;
		public Integer isNewVersionPage;
		public Integer isOpenIntegral;
		public Integer isRidingDistance;
		public Integer isShowZhekouTip;
		public Integer postmanMustDeposit;
		public Integer postmanMustVerify;
		public Integer postmanMustVerifyFace;
		public String postmanNewOrderSort;
		public Integer sellCountType;
		public Integer shopDeliveryPriceType;
		public String smsEncryptionTimes;
		public Integer urgentDeliveryPrice;
		public Integer useOriginalMaterial;
		public String useSquareShopPerDayNo;
		public Integer userMultipleOfHundred;
	}
}
