/*
 * Holds the reply for one order's details: status and error at the top level, and the order itself
 * under info. InfoBean carries the order's shop, customer, addresses, coordinates, times, prices
 * and state. It also holds nested lists of goods and of sub-orders, a pay breakdown, and a second
 * block of order data in OtherOrderInfo. OrderDetailAdapter reads the goods entries for display.
 * Every number field is a boxed type, so one left unset holds null rather than zero and must be
 * checked before unboxing.
 */
package com.eltalin.bdsh.postman.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {
	private String error;
	private InfoBean info;
	private Integer status;

	public String getError() {
		return error;
	}

	public InfoBean getInfo() {
		return info;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * InfoBean is not Serializable, unlike the five nested types it uses. orderType and
	 * otherOrderInfo are public fields, and orderType also has a getter; the other fields are
	 * private and read through getters.
	 */
	public static class InfoBean {
		/**
		 * convertCodeToName turns this code into a display name. Codes 1, 2, 3, 8 and 15 have
		 * names; null or any other code gives an empty string.
		 */
		public Integer orderType;
		public OtherOrderInfo otherOrderInfo;
		private String address;
		private String address2;
		private Integer agentPostmanOverTime;
		private String buyer;
		private String canGrabCompanyIds;
		private String changePostman;
		private String city;
		/**
		 * createTime and the four postman times below are boxed Long values, so an unset time
		 * reads as null.
		 */
		private Long createTime;
		private Double deliveryPrice;
		private String deliveryTimeSlot;
		/**
		 * The order-level goods list; each sub-order in orderInfoList carries its own goods list
		 * as well.
		 */
		private List<GoodsBean> goods;
		private String grabCompanyId;
		private Integer groupState;
		private HxAccountInfoVO hxAccountInfoVO;
		/**
		 * Up to three image URLs are held in fixed fields rather than a list, next to the
		 * imagesSubmit value.
		 */
		private String imageUrl1;
		private String imageUrl2;
		private String imageUrl3;
		private Integer imagesSubmit;
		private Integer isRefundApply;
		private Integer isZiQu;
		/**
		 * Two coordinate pairs are kept: lat and lng here, and shopLat and shopLng for the shop
		 * further down.
		 */
		private Double lat;
		private Double lng;
		private String note;
		private List<OrderInfoListBean> orderInfoList;
		private String orderNo;
		private OrderPayBean orderPay;
		/**
		 * orderStatus is the numeric state; orderStatusName and orderStatusNameLang are text
		 * values the reply supplies alongside it.
		 */
		private Integer orderStatus;
		private String orderStatusName;
		private String orderStatusNameLang;
		private String otherNote;
		private Double packetPrice;
		private String payType;
		private String payType2;
		/**
		 * pickupCode appears both here and in OtherOrderInfo, and each is read from its own place
		 * in the reply.
		 */
		private String pickupCode;
		private Long postmanArrShopTime;
		private Long postmanFinishTime;
		private Long postmanPullTime;
		private Long postmanSureTime;
		private String preDayNo;
		private String province;
		private String reBackReason;
		private String refundReason;
		private String shopAddress;
		private Long shopId;
		private Double shopLat;
		private Double shopLng;
		private String shopName;
		private String shopNameLang;
		private String shopPhone;
		private String shopReadyTime;
		private String squareShopPreDayNo;
		private String telephone;
		private Integer totalCount;
		private Double totalPrice;
		private String verifyCode;
		private String ziQuTime;

		public String getAddress() {
			return address;
		}

		public String getAddress2() {
			return address2;
		}

		public Integer getAgentPostmanOverTime() {
			return agentPostmanOverTime;
		}

		public String getBuyer() {
			return buyer;
		}

		public String getCanGrabCompanyIds() {
			return canGrabCompanyIds;
		}

		public String getChangePostman() {
			return changePostman;
		}

		public String getCity() {
			return city;
		}

		public Long getCreateTime() {
			return createTime;
		}

		public Double getDeliveryPrice() {
			return deliveryPrice;
		}

		public String getDeliveryTimeSlot() {
			return deliveryTimeSlot;
		}

		public List<GoodsBean> getGoods() {
			return goods;
		}

		public String getGrabCompanyId() {
			return grabCompanyId;
		}

		public Integer getGroupState() {
			return groupState;
		}

		public HxAccountInfoVO getHxAccountInfoVO() {
			return hxAccountInfoVO;
		}

		public String getImageUrl1() {
			return imageUrl1;
		}

		public String getImageUrl2() {
			return imageUrl2;
		}

		public String getImageUrl3() {
			return imageUrl3;
		}

		public Integer getImagesSubmit() {
			return imagesSubmit;
		}

		public Integer getIsRefundApply() {
			return isRefundApply;
		}

		public Integer getIsZiQu() {
			return isZiQu;
		}

		public Double getLat() {
			return lat;
		}

		public Double getLng() {
			return lng;
		}

		public String getNote() {
			return note;
		}

		public List<OrderInfoListBean> getOrderInfoList() {
			return orderInfoList;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public OrderPayBean getOrderPay() {
			return orderPay;
		}

		public Integer getOrderStatus() {
			return orderStatus;
		}

		public String getOrderStatusName() {
			return orderStatusName;
		}

		public String getOrderStatusNameLang() {
			return orderStatusNameLang;
		}

		public Integer getOrderType() {
			return orderType;
		}

		public String getOtherNote() {
			return otherNote;
		}

		public Double getPacketPrice() {
			return packetPrice;
		}

		public String getPayType() {
			return payType;
		}

		public String getPayType2() {
			return payType2;
		}

		public String getPickupCode() {
			return pickupCode;
		}

		public Long getPostmanArrShopTime() {
			return postmanArrShopTime;
		}

		public Long getPostmanFinishTime() {
			return postmanFinishTime;
		}

		public Long getPostmanPullTime() {
			return postmanPullTime;
		}

		public Long getPostmanSureTime() {
			return postmanSureTime;
		}

		public String getPreDayNo() {
			return preDayNo;
		}

		public String getProvince() {
			return province;
		}

		public String getReBackReason() {
			return reBackReason;
		}

		public String getRefundReason() {
			return refundReason;
		}

		public String getShopAddress() {
			return shopAddress;
		}

		public Long getShopId() {
			return shopId;
		}

		public Double getShopLat() {
			return shopLat;
		}

		public Double getShopLng() {
			return shopLng;
		}

		public String getShopName() {
			return shopName;
		}

		public String getShopNameLang() {
			return shopNameLang;
		}

		public String getShopPhone() {
			return shopPhone;
		}

		public String getShopReadyTime() {
			return shopReadyTime;
		}

		public String getSquareShopPreDayNo() {
			return squareShopPreDayNo;
		}

		public String getTelephone() {
			return telephone;
		}

		public Integer getTotalCount() {
			return totalCount;
		}

		public Double getTotalPrice() {
			return totalPrice;
		}

		public String getVerifyCode() {
			return verifyCode;
		}

		public String getZiQuTime() {
			return ziQuTime;
		}

		/**
		 * Five of the amounts are strings and only postmanMoney is a Double, so a sum has to parse
		 * each string first. For example, postManDeliveryMoney "3.5" plus postmanMoney 2.0 gives
		 * 5.5.
		 */
		public static class OrderPayBean implements Serializable {
			private String postManDeliveryMoney;
			private String postManGoodsTypeMoney;
			private String postManUrgentMoney;
			private String postManWeightMoney;
			private String postManXiaofeiMoney;
			private Double postmanMoney;

			public String getPostManDeliveryMoney() {
				return postManDeliveryMoney;
			}

			public String getPostManGoodsTypeMoney() {
				return postManGoodsTypeMoney;
			}

			public String getPostManUrgentMoney() {
				return postManUrgentMoney;
			}

			public String getPostManWeightMoney() {
				return postManWeightMoney;
			}

			public String getPostManXiaofeiMoney() {
				return postManXiaofeiMoney;
			}

			public Double getPostmanMoney() {
				return postmanMoney;
			}
		}

		/**
		 * Each sub-order repeats part of InfoBean's fields: its own order number, status, day
		 * numbers, shop details and goods. It is Serializable, and so are the GoodsBean and
		 * HxAccountInfoVO types it holds, as Java serialization requires.
		 */
		public static class OrderInfoListBean implements Serializable {
			private List<GoodsBean> goods;
			private HxAccountInfoVO hxAccountInfoVO;
			private String orderNo;
			private Integer orderStatus;
			private String preDayNo;
			private String shopAddress;
			private Double shopLat;
			private Double shopLng;
			private String shopName;
			private String shopPhone;
			private String squareShopPreDayNo;

			public List<GoodsBean> getGoods() {
				return goods;
			}

			public HxAccountInfoVO getHxAccountInfoVO() {
				return hxAccountInfoVO;
			}

			public String getOrderNo() {
				return orderNo;
			}

			public Integer getOrderStatus() {
				return orderStatus;
			}

			public String getPreDayNo() {
				return preDayNo;
			}

			public String getShopAddress() {
				return shopAddress;
			}

			public Double getShopLat() {
				return shopLat;
			}

			public Double getShopLng() {
				return shopLng;
			}

			public String getShopName() {
				return shopName;
			}

			public String getShopPhone() {
				return shopPhone;
			}

			public String getSquareShopPreDayNo() {
				return squareShopPreDayNo;
			}
		}

		/**
		 * OrderDetailAdapter shows name, specs, totalCount and goodsPrice from each entry.
		 * goodsAttrVals and isZhekou are public fields without getters.
		 */
		public static class GoodsBean implements Serializable {
			public String goodsAttrVals;
			public String isZhekou;
			private Double goodsPrice;
			private String imageUrl;
			private String name;
			private String specs;
			/**
			 * Shown after an x in the goods row, so 3 displays as "x3".
			 */
			private Integer totalCount;

			public Double getGoodsPrice() {
				return goodsPrice;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public String getName() {
				return name;
			}

			public String getSpecs() {
				return specs;
			}

			public Integer getTotalCount() {
				return totalCount;
			}
		}
	}

	/**
	 * Nested in the outer class rather than inside InfoBean, and read through InfoBean's public
	 * otherOrderInfo field. It holds from and to names, phones and addresses, pickup details and
	 * money fields, all public and without getters.
	 */
	public static class OtherOrderInfo implements Serializable {
		public Long createTime;
		public Double deliveryPrice;
		public String extensionNo;
		public String fromAddress;
		public String fromPhone;
		public String fromUser;
		public Double goodsPrice;
		public Integer goodsType;
		public String note;
		public String orderNo;
		public Long pickUpTime;
		public String pickupCode;
		public String special;
		public Double specialPrice;
		public String toAddress;
		public String toPhone;
		public String toUser;
		public Double totalMoney;
		public String weight;
		public Double xiaofei;
	}

	/**
	 * Used both by InfoBean and by each OrderInfoListBean, so every sub-order can carry its own
	 * value apart from the order's.
	 */
	public static class HxAccountInfoVO implements Serializable {
		private String name;
		private String shopHxAccount;
		private String shopName;
		private String shopUsername;
		private String username;

		public String getName() {
			return name;
		}

		public String getShopHxAccount() {
			return shopHxAccount;
		}

		public String getShopName() {
			return shopName;
		}

		public String getShopUsername() {
			return shopUsername;
		}

		public String getUsername() {
			return username;
		}
	}
}
