/*
 * Models a response made of a status code, an error text and a list of order records, where each
 * order carries its goods lines and a list of related order-info entries. The order and goods
 * records implement Android's Parcelable, so they can be written into a Parcel field by field and
 * rebuilt through three routes: a protected Parcel constructor, a readFromParcel method that
 * refills an existing object, and a CREATOR factory that the platform looks up by name. For each
 * of these two types the write order and both read orders must match exactly, because a Parcel
 * stores no field names and only position tells values apart. The order-info entries and the
 * order's payment object travel inside the order's parcel as Java-serialized objects rather than
 * as Parcelables.
 */
package com.eltalin.bdsh.postman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response holder. It implements neither Parcelable nor Serializable, so only its
 * DataBean elements can be put into a Parcel. Every field has an object type, so each stays null
 * until set, and the getters pass that null straight through to the caller.
 */
public class DemandBean {

    /**
     * Kept as Integer so that a missing value stays null rather than turning into 0. A caller that
     * unboxes getStatus() without a null check, for example in a comparison with ==, gets a
     * NullPointerException.
     */
    private Integer status;//判断是否请求成功
    /**
     * Null until setData is called; the list elements are the parcel-capable order records defined
     * below.
     */
    private List<DataBean> data;
    private String error;

    /**
     * Returns the boxed value unchanged, including null when status was never set.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Takes a primitive int, which is boxed into the Integer field, so this setter can never store
     * null; only a status that was never set reads back as null.
     */
    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through it
     * changes this response; it may be null when no list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list by reference without copying, so the caller and this object share one
     * list; null is accepted and later returned as is.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Returns the error text as stored, null when none was set; nothing here ties it to the value
     * of status.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * One order record. Most fields are boxed types so that absent values stay null. Numbers go
     * through Parcel.writeValue and readValue, which tag each value with its type and carry null,
     * and text goes through writeString and readString, which also carry null. The fields
     * squareShopPreDayNo and otherOrderInfo are not part of the parcel layout, so an instance
     * rebuilt from a parcel holds null there. Some setters return this for chaining and the rest
     * return void, so a chain stops at the first void setter.
     */
    public static class DataBean implements Parcelable {

        /**
         * Boxed Long: writeValue writes a type tag before the number, so null survives a round
         * trip as null, and the cast to Long on the read side holds because the writer tagged the
         * value as a Long.
         */
        private Long createTime;//下单时间(订单生成时间)
        private String shopImageUrl;//商家图标
        /**
         * Delivery longitude; it pairs with lat further down, but nothing in this class checks
         * their ranges or that both are set together, so one can be null while the other holds a
         * value.
         */
        private Double lng;//收货经度
        private Long ziQuTime;//自取时间
        private Long payTime;//支付时间
        private String cancelReason;//用户取消原因
        private String city;//城市
        /**
         * Order id as Long, which may be null; compare ids with equals, because == on Long objects
         * only matches reliably for small cached values such as those from -128 to 127.
         */
        private Long id;//订单ID
        private String username;//用户名
        /**
         * Amounts here are Double and nothing in this class rounds them, so sums with totalPrice
         * carry ordinary binary floating-point error; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private Double deliveryPrice;//运费
        private Integer totalCount;//总数量
        /**
         * Public as well as having a getter and setter, so code can read or write it directly.
         * Both routes reach the same field, and the parcel carries whatever value is there, null
         * included.
         */
        public Integer orderType;//订单类型:0普通配送，1天天计送
        private Long preDayNo;//天天配送预约ID
        private Long shopId;//店铺ID
        private Long userUrgeTime;//用户催单
        private Long recomCompanyId;//指定外部送餐公司
        private String province;//省
        private String buyer;//购买者
        private Double lat;//收货纬度
        private Double totalPrice;//订单商品总价(不包括运费)
        private String rejectReason;//店铺拒单原因
        private String postmanPhone;//配送员手机号
        private String chargeId;//扣款订单号
        private String orderStatusName;//状态名称
        private String orderStatusNameLang;//状态名称多语言
        private Integer orderStatus;//订单状态
        private String postmanName;//配送员名称
        private String refundReason;//退款原因
        private Integer isComment;//是否评论:0未评论，1已评论
        private Integer isUrgent;//是否是加急订单
        private Long deliveryId;//配送Id
        private String shopReadyTime;//商家备货中时间
        /**
         * The 0L initializer runs in every constructor, the parcel one included, but the parcel
         * constructor then overwrites it with the written value. Example: new DataBean() reads 0,
         * while a sender that called setPostmanArrShopTime(null) before writing delivers null to
         * the receiver, not 0.
         */
        private Long postmanArrShopTime = 0L;//配送员到店时间
        private String orderNo;//订单唯一编号
        private String postManUsername;//配送员用户名
        private String county;//区县
        private String address;//收货地址
        private String address2;//收货地址2
        private String shopName;//商家名称
        private String shopNameLang;//商家名称多语言
        private String payType;//支付方式
        /**
         * The accessors follow the same spelling, getUpdateTim and setUpdateTim. A rename must
         * change the field and both accessors together; the parcel layout depends only on
         * position, not on names.
         */
        private Long updateTim;//订单更新时间
        private String shopPhone;  //商家电话
        private String postmanImageUrl;//配送员头像
        private String telephone;    //收货人电话
        /**
         * A single String, not a list. Any split into separate ids is left to callers, because
         * this class stores and parcels it as one text value.
         */
        private String canGrabCompanyIds;//可供抢单的配送公司ids
        private String verifyCode; //核销码
        /**
         * Integer flag, so a missing value is null. Integer.valueOf(1).equals(isZiQu) is true only
         * when the field holds 1, and it is false for null without the unboxing exception that
         * isZiQu == 1 would throw.
         */
        private Integer isZiQu; //是否自取 1 自取 0 不是
        private Integer agentOrderOverTime;//代理商接单超时
        private Integer alertOrderTime;//接单超时提醒
        private Integer alertPostmanTime;//接单超时提醒
        private Integer agentPostmanOverTime;//代理配送员接单超时
        /**
         * Element type is the Parcelable GoodsBean. writeList writes each element with its class
         * name, and the read side finds GoodsBean.CREATOR through the class loader it is given.
         */
        private List<GoodsBean> goods;
        private Double shopLat;//商家纬度
        private Double shopLng;//商家经度
        private String shopAddress;//商家地址
        /**
         * Held as text although its documented states are numbers, so callers must compare with
         * strings; "1".equals(getChangePostman()) is true for the text 1, is false for the number
         * 1, and also copes with null.
         */
        private String changePostman;//换单状态/ 0：正常情况(或者换单完成后)，1：待接单，2：商家状态待派单
        private Long postmanSureTime;//配送员接单时间
        private Long secondaryPostmanSureTime;//后补配送开始时间
        private String note;//备注信息
        private Integer isRefundApply;//是否存在退款申请
        /**
         * length, post_shopLength and distance are three separate Double distances. None is
         * computed from the coordinates in this class; each holds only what was set or parcelled.
         */
        private Double length;//送达距离
        private Double post_shopLength;//配送员到店距离
        /**
         * These three start at 0 for objects built with new DataBean(), unlike most fields here,
         * which start at null. As with postmanArrShopTime, a copy read from a parcel takes
         * whatever the sender held, null included.
         */
        private Integer postmanSureBySys = 0;//接单 0手动 1系统
        private Integer groupState = 0;//组队状态，一级配送员设置 0 默认值（即未组队状态） 1 组队中 2:重新招募 3:招募完成
        private Integer postmanBackOrderTime = 0;//配送员退单时间
        private Integer isAppointment;//是否预约单
        private Double distance;//配送员到商家距离
        private String deliveryTimeSlot;//预约时间段
        /**
         * Typed as a nested class of OrderDetailBean and parcelled with writeSerializable, which
         * compiles only because that class is Serializable. It is carried as Java serialization
         * bytes, so every object it references must be serializable too, or writing the parcel
         * throws a RuntimeException.
         */
        private OrderDetailBean.InfoBean.OrderPayBean orderPay;//支付信息
        /**
         * Holds the flag for multi-image upload. The three imageUrl fields after it are
         * independent strings, and nothing here ties how many of them are filled to this flag.
         */
        private Integer imagesSubmit;//是否开启多图片上传：0默认值，不启用多图上传，1启用多图上传
        private String imageUrl1;
        private String imageUrl2;
        private String imageUrl3;
        private String otherNote;
        /**
         * Neither writeToParcel nor either reader touches this field, so it does not survive a
         * parcel round trip: a DataBean rebuilt by CREATOR has null here, and readFromParcel
         * leaves the current value in place.
         */
        private String squareShopPreDayNo;//来源商家的预约id
        /**
         * The entries are Serializable, not Parcelable. writeList writes each one as a serialized
         * object, and reading rebuilds them by Java deserialization, so an entry's constructor and
         * field initializers do not run on the receiving side.
         */
        private List<OrderInfoListBean> orderInfoList;


        /**
         * Public and without accessors. Like squareShopPreDayNo it lies outside the parcel layout,
         * so a receiver of a parcelled DataBean sees null here.
         */
        public OrderDetailBean.OtherOrderInfo otherOrderInfo;

        /**
         * Needed besides the parcel constructor so that instances can be built empty and filled
         * through setters; field initializers such as groupState = 0 take effect here.
         */
        public DataBean() {
        }

        /**
         * Reached only through CREATOR.createFromParcel. It reads values in exactly the order
         * writeToParcel wrote them. A Parcel has no keys, so inserting, dropping or reordering one
         * read shifts every later field; for example, skipping the shopImageUrl read would make
         * lng's readValue start on the string's bytes and misread everything after it.
         */
        protected DataBean(Parcel in) {
            // readValue needs a class loader only for types it must look up by name; Long's own
            // loader is passed, and a null written by writeValue reads back as null.
            this.createTime = (Long) in.readValue(Long.class.getClassLoader());
            // readString returns null when the writer's writeString got null, so text fields need
            // no separate presence flag.
            this.shopImageUrl = in.readString();
            this.lng = (Double) in.readValue(Double.class.getClassLoader());
            this.ziQuTime = (Long) in.readValue(Long.class.getClassLoader());
            this.payTime = (Long) in.readValue(Long.class.getClassLoader());
            this.cancelReason = in.readString();
            this.city = in.readString();
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.username = in.readString();
            this.deliveryPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.orderType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.preDayNo = (Long) in.readValue(Long.class.getClassLoader());
            this.shopId = (Long) in.readValue(Long.class.getClassLoader());
            this.userUrgeTime = (Long) in.readValue(Long.class.getClassLoader());
            this.recomCompanyId = (Long) in.readValue(Long.class.getClassLoader());
            this.province = in.readString();
            this.buyer = in.readString();
            this.lat = (Double) in.readValue(Double.class.getClassLoader());
            this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.rejectReason = in.readString();
            this.postmanPhone = in.readString();
            this.chargeId = in.readString();
            this.orderStatusName = in.readString();
            this.orderStatusNameLang = in.readString();
            this.orderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.postmanName = in.readString();
            this.refundReason = in.readString();
            this.isComment = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isUrgent = (Integer) in.readValue(Integer.class.getClassLoader());
            this.deliveryId = (Long) in.readValue(Long.class.getClassLoader());
            this.shopReadyTime = in.readString();
            // Replaces the 0L set by the field initializer with the sender's value, which may be
            // null.
            this.postmanArrShopTime = (Long) in.readValue(Long.class.getClassLoader());
            this.orderNo = in.readString();
            this.postManUsername = in.readString();
            this.county = in.readString();
            this.address = in.readString();
            this.address2 = in.readString();
            this.shopName = in.readString();
            this.shopNameLang = in.readString();
            this.payType = in.readString();
            this.updateTim = (Long) in.readValue(Long.class.getClassLoader());
            this.shopPhone = in.readString();
            this.postmanImageUrl = in.readString();
            this.telephone = in.readString();
            this.canGrabCompanyIds = in.readString();
            this.verifyCode = in.readString();
            this.isZiQu = (Integer) in.readValue(Integer.class.getClassLoader());
            this.agentOrderOverTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.alertOrderTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.alertPostmanTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.agentPostmanOverTime = (Integer) in.readValue(Integer.class.getClassLoader());
            // A fresh list is made first because readList adds into the list it is given rather
            // than returning one. A list that was written as null comes back as this empty list,
            // not as null.
            this.goods = new ArrayList<GoodsBean>();
            // Each element is rebuilt through GoodsBean.CREATOR, found by the class name written
            // with it, so GoodsBean's own read order must match its writeToParcel.
            in.readList(this.goods, GoodsBean.class.getClassLoader());
            this.shopLat = (Double) in.readValue(Double.class.getClassLoader());
            this.shopLng = (Double) in.readValue(Double.class.getClassLoader());
            this.shopAddress = in.readString();
            this.changePostman = in.readString();
            this.postmanSureTime = (Long) in.readValue(Long.class.getClassLoader());
            this.secondaryPostmanSureTime = (Long) in.readValue(Long.class.getClassLoader());
            this.note = in.readString();
            this.isRefundApply = (Integer) in.readValue(Integer.class.getClassLoader());
            this.length = (Double) in.readValue(Double.class.getClassLoader());
            this.post_shopLength = (Double) in.readValue(Double.class.getClassLoader());
            this.postmanSureBySys = (Integer) in.readValue(Integer.class.getClassLoader());
            this.groupState = (Integer) in.readValue(Integer.class.getClassLoader());
            this.postmanBackOrderTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.isAppointment = (Integer) in.readValue(Integer.class.getClassLoader());
            this.distance = (Double) in.readValue(Double.class.getClassLoader());
            this.deliveryTimeSlot = in.readString();
            // Reads the Java-serialized payment object written by writeSerializable. A null
            // written there reads back as null, and the cast requires the same class to be present
            // on the reading side.
            this.orderPay = (OrderDetailBean.InfoBean.OrderPayBean) in.readSerializable();
            this.imagesSubmit = (Integer) in.readValue(Integer.class.getClassLoader());
            this.imageUrl1 = in.readString();
            this.imageUrl2 = in.readString();
            this.imageUrl3 = in.readString();
            this.otherNote = in.readString();
            // The same fresh-list step as for goods. Each element is deserialized back into an
            // OrderInfoListBean, and the loader passed is the one that defines that class.
            this.orderInfoList = new ArrayList<OrderInfoListBean>();
            in.readList(this.orderInfoList, OrderInfoListBean.class.getClassLoader());
        }

        /**
         * Returns only what was set on this object in this process; see the field for why a
         * parcelled copy holds null.
         */
        public String getSquareShopPreDayNo() {
            return squareShopPreDayNo;
        }

        public void setSquareShopPreDayNo(String squareShopPreDayNo) {
            this.squareShopPreDayNo = squareShopPreDayNo;
        }

        public String getOtherNote() {
            return otherNote;
        }

        public void setOtherNote(String otherNote) {
            this.otherNote = otherNote;
        }

        /**
         * Returns the boxed flag; null when it was neither set nor received through a parcel.
         */
        public Integer getImagesSubmit() {
            return imagesSubmit;
        }

        public void setImagesSubmit(Integer imagesSubmit) {
            this.imagesSubmit = imagesSubmit;
        }

        public String getImageUrl1() {
            return imageUrl1;
        }

        public void setImageUrl1(String imageUrl1) {
            this.imageUrl1 = imageUrl1;
        }

        public String getImageUrl2() {
            return imageUrl2;
        }

        public void setImageUrl2(String imageUrl2) {
            this.imageUrl2 = imageUrl2;
        }

        public String getImageUrl3() {
            return imageUrl3;
        }

        public void setImageUrl3(String imageUrl3) {
            this.imageUrl3 = imageUrl3;
        }

        /**
         * Returns the payment object itself, shared with this record, not a copy.
         */
        public OrderDetailBean.InfoBean.OrderPayBean getOrderPay() {
            return orderPay;
        }

        /**
         * Stores the reference as given. Whatever is stored must be serializable as a whole graph
         * when writeToParcel runs.
         */
        public void setOrderPay(OrderDetailBean.InfoBean.OrderPayBean orderPay) {
            this.orderPay = orderPay;
        }

        public String getDeliveryTimeSlot() {
            return deliveryTimeSlot;
        }

        public void setDeliveryTimeSlot(String deliveryTimeSlot) {
            this.deliveryTimeSlot = deliveryTimeSlot;
        }

        /**
         * Boxed Double, so null means no distance was set; unboxing it in arithmetic without a
         * check throws a NullPointerException.
         */
        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public Integer getIsAppointment() {
            return isAppointment;
        }

        public void setIsAppointment(Integer isAppointment) {
            this.isAppointment = isAppointment;
        }

        public Long getRecomCompanyId() {
            return recomCompanyId;
        }

        /**
         * Returns this so that calls can be chained, for example
         * bean.setRecomCompanyId(5L).setPostmanArrShopTime(0L). Setters of the other style return
         * void and end such a chain.
         */
        public DataBean setRecomCompanyId(Long recomCompanyId) {
            this.recomCompanyId = recomCompanyId;

            return this;
        }

        /**
         * May return null even though the field starts at 0L, because the setter and the parcel
         * readers both accept null.
         */
        public Long getPostmanArrShopTime() {
            return postmanArrShopTime;
        }

        public DataBean setPostmanArrShopTime(Long postmanArrShopTime) {
            this.postmanArrShopTime = postmanArrShopTime;
            return this;
        }

        public String getShopReadyTime() {
            return shopReadyTime;
        }

        public DataBean setShopReadyTime(String shopReadyTime) {
            this.shopReadyTime = shopReadyTime;
            return this;
        }

        public Long getUserUrgeTime() {
            return userUrgeTime;
        }

        public DataBean setUserUrgeTime(Long userUrgeTime) {
            this.userUrgeTime = userUrgeTime;
            return this;
        }

        /**
         * No copy is made. This is the list that writeToParcel parcels, and after either parcel
         * read it is a fresh list that is never null.
         */
        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        /**
         * Integer, not Long like the other time-named fields of this class; it starts at 0 for new
         * objects.
         */
        public Integer getPostmanBackOrderTime() {
            return postmanBackOrderTime;
        }

        public DataBean setPostmanBackOrderTime(Integer postmanBackOrderTime) {
            this.postmanBackOrderTime = postmanBackOrderTime;
            return this;
        }

        /**
         * Replaces the list reference. Null is allowed: writeList encodes it as a length of -1, so
         * the receiver gets an empty list rather than null.
         */
        public DataBean setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
            return this;
        }

        /**
         * Starts at 0 for objects from the no-arg constructor. The field comment lists states 0 to
         * 3, but neither the getter nor the setter enforces that range.
         */
        public Integer getGroupState() {
            return groupState;
        }

        public DataBean setGroupState(Integer groupState) {
            this.groupState = groupState;
            return this;
        }

        /**
         * Returns 0 before any set on a new object; after a parcel read it mirrors the sender,
         * null included.
         */
        public Integer getPostmanSureBySys() {
            return postmanSureBySys;
        }

        public DataBean setPostmanSureBySys(Integer postmanSureBySys) {
            this.postmanSureBySys = postmanSureBySys;
            return this;
        }

        public String getCanGrabCompanyIds() {
            return canGrabCompanyIds;
        }

        public DataBean setCanGrabCompanyIds(String canGrabCompanyIds) {
            this.canGrabCompanyIds = canGrabCompanyIds;
            return this;
        }

        /**
         * The name post_shopLength is matched by getPost_shopLength and setPost_shopLength; a
         * rename has to change all three together.
         */
        public Double getPost_shopLength() {
            return post_shopLength;
        }

        public DataBean setPost_shopLength(Double post_shopLength) {
            this.post_shopLength = post_shopLength;
            return this;
        }

        public Long getSecondaryPostmanSureTime() {
            return secondaryPostmanSureTime;
        }

        public DataBean setSecondaryPostmanSureTime(Long secondaryPostmanSureTime) {
            this.secondaryPostmanSureTime = secondaryPostmanSureTime;
            return this;
        }

        public String getShopNameLang() {
            return shopNameLang;
        }

        public DataBean setShopNameLang(String shopNameLang) {
            this.shopNameLang = shopNameLang;
            return this;
        }

        public String getOrderStatusNameLang() {
            return orderStatusNameLang;
        }

        public DataBean setOrderStatusNameLang(String orderStatusNameLang) {
            this.orderStatusNameLang = orderStatusNameLang;
            return this;
        }

        public Integer getAgentOrderOverTime() {
            return agentOrderOverTime;
        }

        public DataBean setAgentOrderOverTime(Integer agentOrderOverTime) {
            this.agentOrderOverTime = agentOrderOverTime;
            return this;
        }

        public Integer getAlertOrderTime() {
            return alertOrderTime;
        }

        public DataBean setAlertOrderTime(Integer alertOrderTime) {
            this.alertOrderTime = alertOrderTime;
            return this;
        }

        public Integer getAlertPostmanTime() {
            return alertPostmanTime;
        }

        public DataBean setAlertPostmanTime(Integer alertPostmanTime) {
            this.alertPostmanTime = alertPostmanTime;
            return this;
        }

        public Integer getIsRefundApply() {
            return isRefundApply;
        }

        public DataBean setIsRefundApply(Integer isRefundApply) {
            this.isRefundApply = isRefundApply;
            return this;
        }

        public Integer getAgentPostmanOverTime() {
            return agentPostmanOverTime;
        }

        public DataBean setAgentPostmanOverTime(Integer agentPostmanOverTime) {
            this.agentPostmanOverTime = agentPostmanOverTime;
            return this;
        }

        /**
         * Boxed and possibly null; callers that compare or subtract times must check it before
         * unboxing.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getShopImageUrl() {
            return shopImageUrl;
        }

        public void setShopImageUrl(String shopImageUrl) {
            this.shopImageUrl = shopImageUrl;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Long getZiQuTime() {
            return ziQuTime;
        }

        public void setZiQuTime(Long ziQuTime) {
            this.ziQuTime = ziQuTime;
        }

        public Long getPayTime() {
            return payTime;
        }

        public void setPayTime(Long payTime) {
            this.payTime = payTime;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Same Long id rules as the field: use equals for comparison, and check for null before
         * unboxing.
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returns the stored amount unrounded; format or round at display time if a fixed number
         * of decimals is wanted.
         */
        public Double getDeliveryPrice() {
            return deliveryPrice;
        }

        public void setDeliveryPrice(Double deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Reads the same field as the public orderType, so a direct assignment to the field shows
         * up here.
         */
        public Integer getOrderType() {
            return orderType;
        }

        /**
         * Writes the same public field that other code may also assign directly.
         */
        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public Long getPreDayNo() {
            return preDayNo;
        }

        public void setPreDayNo(Long preDayNo) {
            this.preDayNo = preDayNo;
        }

        public Long getShopId() {
            return shopId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getPostmanPhone() {
            return postmanPhone;
        }

        public void setPostmanPhone(String postmanPhone) {
            this.postmanPhone = postmanPhone;
        }

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        /**
         * Integer status code, null when absent; the readable texts travel separately in
         * orderStatusName and orderStatusNameLang, and nothing here keeps the three in step.
         */
        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPostmanName() {
            return postmanName;
        }

        public void setPostmanName(String postmanName) {
            this.postmanName = postmanName;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public Integer getIsComment() {
            return isComment;
        }

        public void setIsComment(Integer isComment) {
            this.isComment = isComment;
        }

        public Integer getIsUrgent() {
            return isUrgent;
        }

        public void setIsUrgent(Integer isUrgent) {
            this.isUrgent = isUrgent;
        }

        public Long getDeliveryId() {
            return deliveryId;
        }

        public void setDeliveryId(Long deliveryId) {
            this.deliveryId = deliveryId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPostManUsername() {
            return postManUsername;
        }

        public void setPostManUsername(String postManUsername) {
            this.postManUsername = postManUsername;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public Long getUpdateTim() {
            return updateTim;
        }

        public void setUpdateTim(Long updateTim) {
            this.updateTim = updateTim;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getPostmanImageUrl() {
            return postmanImageUrl;
        }

        public void setPostmanImageUrl(String postmanImageUrl) {
            this.postmanImageUrl = postmanImageUrl;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }


        public String getVerifyCode() {
            return verifyCode;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        /**
         * Integer.valueOf(1).equals(getIsZiQu()) is true only when the value is 1 and is false for
         * null, so it avoids the unboxing exception a primitive comparison would throw.
         */
        public Integer getIsZiQu() {
            return isZiQu;
        }

        public void setIsZiQu(Integer isZiQu) {
            this.isZiQu = isZiQu;
        }

        /**
         * Returns the shared list. After a parcel read it is never null, but on an object filled
         * through setGoods it can be.
         */
        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Stores the caller's list by reference; later changes to that list are parcelled with
         * this record.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public Double getShopLat() {
            return shopLat;
        }

        public void setShopLat(Double shopLat) {
            this.shopLat = shopLat;
        }

        public Double getShopLng() {
            return shopLng;
        }

        public void setShopLng(Double shopLng) {
            this.shopLng = shopLng;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        /**
         * Returns text, not a number; see the field for how to compare it.
         */
        public String getChangePostman() {
            return changePostman;
        }

        public void setChangePostman(String changePostman) {
            this.changePostman = changePostman;
        }

        public Long getPostmanSureTime() {
            return postmanSureTime;
        }

        public void setPostmanSureTime(Long postmanSureTime) {
            this.postmanSureTime = postmanSureTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Double getLength() {
            return length;
        }

        public void setLength(Double length) {
            this.length = length;
        }

        /**
         * Returns 0 because no field holds a file descriptor; the platform flag for descriptors is
         * needed only when one is present.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the layout that the parcel constructor and readFromParcel read back. The flags
         * argument is not consulted, so the output is the same whether or not the write is for a
         * return value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag and then the number, or just a null tag, which is how
            // boxed fields keep null across the parcel.
            dest.writeValue(this.createTime);
            // writeString handles null itself, so a missing text arrives as null on the reading
            // side.
            dest.writeString(this.shopImageUrl);
            dest.writeValue(this.lng);
            dest.writeValue(this.ziQuTime);
            dest.writeValue(this.payTime);
            dest.writeString(this.cancelReason);
            dest.writeString(this.city);
            dest.writeValue(this.id);
            dest.writeString(this.username);
            dest.writeValue(this.deliveryPrice);
            dest.writeValue(this.totalCount);
            dest.writeValue(this.orderType);
            dest.writeValue(this.preDayNo);
            dest.writeValue(this.shopId);
            dest.writeValue(this.userUrgeTime);
            dest.writeValue(this.recomCompanyId);
            dest.writeString(this.province);
            dest.writeString(this.buyer);
            dest.writeValue(this.lat);
            dest.writeValue(this.totalPrice);
            dest.writeString(this.rejectReason);
            dest.writeString(this.postmanPhone);
            dest.writeString(this.chargeId);
            dest.writeString(this.orderStatusName);
            dest.writeString(this.orderStatusNameLang);
            dest.writeValue(this.orderStatus);
            dest.writeString(this.postmanName);
            dest.writeString(this.refundReason);
            dest.writeValue(this.isComment);
            dest.writeValue(this.isUrgent);
            dest.writeValue(this.deliveryId);
            dest.writeString(this.shopReadyTime);
            // Writes the current value, not the 0L initializer; a null here is written and read
            // back as null.
            dest.writeValue(this.postmanArrShopTime);
            dest.writeString(this.orderNo);
            dest.writeString(this.postManUsername);
            dest.writeString(this.county);
            dest.writeString(this.address);
            dest.writeString(this.address2);
            dest.writeString(this.shopName);
            dest.writeString(this.shopNameLang);
            dest.writeString(this.payType);
            dest.writeValue(this.updateTim);
            dest.writeString(this.shopPhone);
            dest.writeString(this.postmanImageUrl);
            dest.writeString(this.telephone);
            dest.writeString(this.canGrabCompanyIds);
            dest.writeString(this.verifyCode);
            dest.writeValue(this.isZiQu);
            dest.writeValue(this.agentOrderOverTime);
            dest.writeValue(this.alertOrderTime);
            dest.writeValue(this.alertPostmanTime);
            dest.writeValue(this.agentPostmanOverTime);
            // For each element, writeList writes the Parcelable's class name and then calls its
            // writeToParcel. A null list is written as a length of -1 and read back as an empty
            // list.
            dest.writeList(this.goods);
            dest.writeValue(this.shopLat);
            dest.writeValue(this.shopLng);
            dest.writeString(this.shopAddress);
            dest.writeString(this.changePostman);
            dest.writeValue(this.postmanSureTime);
            dest.writeValue(this.secondaryPostmanSureTime);
            dest.writeString(this.note);
            dest.writeValue(this.isRefundApply);
            dest.writeValue(this.length);
            dest.writeValue(this.post_shopLength);
            dest.writeValue(this.postmanSureBySys);
            dest.writeValue(this.groupState);
            dest.writeValue(this.postmanBackOrderTime);
            dest.writeValue(this.isAppointment);
            dest.writeValue(this.distance);
            dest.writeString(this.deliveryTimeSlot);
            // Serializes the whole payment object graph into the parcel; any non-serializable
            // object reachable from it makes this call throw.
            dest.writeSerializable(this.orderPay);
            dest.writeValue(this.imagesSubmit);
            dest.writeString(this.imageUrl1);
            dest.writeString(this.imageUrl2);
            dest.writeString(this.imageUrl3);
            dest.writeString(this.otherNote);
            // The last item of the layout. Each entry goes through Java serialization, so the
            // Object-typed members of OrderInfoListBean must hold serializable values or null when
            // this runs.
            dest.writeList(this.orderInfoList);

        }

        /**
         * Refills an existing object from a parcel in the same order as the constructor,
         * overwriting every parcelled field. goods and orderInfoList are replaced by fresh lists
         * rather than added to. squareShopPreDayNo and otherOrderInfo keep whatever they held
         * before the call. The parcel must be positioned at the start of a record written by
         * writeToParcel, or every value after the first is read from the wrong place.
         */
        public void readFromParcel(Parcel source) {
            this.createTime = (Long) source.readValue(Long.class.getClassLoader());
            this.shopImageUrl = source.readString();
            this.lng = (Double) source.readValue(Double.class.getClassLoader());
            this.ziQuTime = (Long) source.readValue(Long.class.getClassLoader());
            this.payTime = (Long) source.readValue(Long.class.getClassLoader());
            this.cancelReason = source.readString();
            this.city = source.readString();
            this.id = (Long) source.readValue(Long.class.getClassLoader());
            this.username = source.readString();
            this.deliveryPrice = (Double) source.readValue(Double.class.getClassLoader());
            this.totalCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.orderType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.preDayNo = (Long) source.readValue(Long.class.getClassLoader());
            this.shopId = (Long) source.readValue(Long.class.getClassLoader());
            this.userUrgeTime = (Long) source.readValue(Long.class.getClassLoader());
            this.recomCompanyId = (Long) source.readValue(Long.class.getClassLoader());
            this.province = source.readString();
            this.buyer = source.readString();
            this.lat = (Double) source.readValue(Double.class.getClassLoader());
            this.totalPrice = (Double) source.readValue(Double.class.getClassLoader());
            this.rejectReason = source.readString();
            this.postmanPhone = source.readString();
            this.chargeId = source.readString();
            this.orderStatusName = source.readString();
            this.orderStatusNameLang = source.readString();
            this.orderStatus = (Integer) source.readValue(Integer.class.getClassLoader());
            this.postmanName = source.readString();
            this.refundReason = source.readString();
            this.isComment = (Integer) source.readValue(Integer.class.getClassLoader());
            this.isUrgent = (Integer) source.readValue(Integer.class.getClassLoader());
            this.deliveryId = (Long) source.readValue(Long.class.getClassLoader());
            this.shopReadyTime = source.readString();
            this.postmanArrShopTime = (Long) source.readValue(Long.class.getClassLoader());
            this.orderNo = source.readString();
            this.postManUsername = source.readString();
            this.county = source.readString();
            this.address = source.readString();
            this.address2 = source.readString();
            this.shopName = source.readString();
            this.shopNameLang = source.readString();
            this.payType = source.readString();
            this.updateTim = (Long) source.readValue(Long.class.getClassLoader());
            this.shopPhone = source.readString();
            this.postmanImageUrl = source.readString();
            this.telephone = source.readString();
            this.canGrabCompanyIds = source.readString();
            this.verifyCode = source.readString();
            this.isZiQu = (Integer) source.readValue(Integer.class.getClassLoader());
            this.agentOrderOverTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.alertOrderTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.alertPostmanTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.agentPostmanOverTime = (Integer) source.readValue(Integer.class.getClassLoader());
            // A new list replaces the old one, so a list obtained earlier through getGoods is left
            // untouched and no longer belongs to this record.
            this.goods = new ArrayList<GoodsBean>();
            source.readList(this.goods, GoodsBean.class.getClassLoader());
            this.shopLat = (Double) source.readValue(Double.class.getClassLoader());
            this.shopLng = (Double) source.readValue(Double.class.getClassLoader());
            this.shopAddress = source.readString();
            this.changePostman = source.readString();
            this.postmanSureTime = (Long) source.readValue(Long.class.getClassLoader());
            this.secondaryPostmanSureTime = (Long) source.readValue(Long.class.getClassLoader());
            this.note = source.readString();
            this.isRefundApply = (Integer) source.readValue(Integer.class.getClassLoader());
            this.length = (Double) source.readValue(Double.class.getClassLoader());
            this.post_shopLength = (Double) source.readValue(Double.class.getClassLoader());
            this.postmanSureBySys = (Integer) source.readValue(Integer.class.getClassLoader());
            this.groupState = (Integer) source.readValue(Integer.class.getClassLoader());
            this.postmanBackOrderTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.isAppointment = (Integer) source.readValue(Integer.class.getClassLoader());
            this.distance = (Double) source.readValue(Double.class.getClassLoader());
            this.deliveryTimeSlot = source.readString();
            // The same serialized read as in the constructor; the payment object is a new
            // deserialized instance, not one shared with the sender.
            this.orderPay = (OrderDetailBean.InfoBean.OrderPayBean) source.readSerializable();
            this.imagesSubmit = (Integer) source.readValue(Integer.class.getClassLoader());
            this.imageUrl1 = source.readString();
            this.imageUrl2 = source.readString();
            this.imageUrl3 = source.readString();
            this.otherNote = source.readString();
            // As with goods, the previous list object is dropped rather than cleared, so earlier
            // references to it keep their old contents.
            this.orderInfoList = new ArrayList<OrderInfoListBean>();
            source.readList(this.orderInfoList, OrderInfoListBean.class.getClassLoader());
        }

        /**
         * Android finds this factory through the exact field name CREATOR and its type when it
         * unparcels a DataBean, for example from Intent extras or from readList of a containing
         * object; renaming the field makes unparcelling fail.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, so all reading logic for the platform
                // path lives there.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for typed array reads; size 0
                // gives an empty array.
                return new DataBean[size];
            }
        };


        /**
         * One goods line of an order, Parcelable in the same pattern as DataBean. writeToParcel,
         * readFromParcel and the parcel constructor share one order of fifteen values, all carried
         * as nullable boxed numbers or strings. All setters here return void, so none of them can
         * be chained.
         */
        public static class GoodsBean implements Parcelable {

            private Long createTime;//商品生成时间
            private Long goodsId;//商品ID
            private Long updateTime;//商品修改时间
            private String imageUrl;// 商品主图
            /**
             * Identifies this goods line and is distinct from goodsId, which identifies the
             * product; both are Long and may be null.
             */
            private Long id;  //订单商品Id
            private Long goodsSpecsId;//商品规格ID
            private String orderNo;//订单编号
            private Integer totalCount;//商品总数量
            private Long shopId; //店铺id
            private String name;//商品名称
            /**
             * goodsPrice and totalPrice are stored separately, and this class never computes one
             * from the other. A line with totalCount 3 and goodsPrice 2.5 holds whatever
             * totalPrice was sent; 7.5 is not derived here.
             */
            private Double goodsPrice;//商品价格
            private String updateUser;//商品修改人员
            private Double totalPrice;//商品总价
            private String specs;//商品规格
            private String descs;//商品描述

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public Long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(Long goodsId) {
                this.goodsId = goodsId;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }


            public Long getId() {
                return id;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public Long getGoodsSpecsId() {
                return goodsSpecsId;
            }

            public void setGoodsSpecsId(Long goodsSpecsId) {
                this.goodsSpecsId = goodsSpecsId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public Integer getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(Integer totalCount) {
                this.totalCount = totalCount;
            }

            public Long getShopId() {
                return shopId;
            }

            public void setShopId(Long shopId) {
                this.shopId = shopId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(Double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public Double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getDescs() {
                return descs;
            }

            public void setDescs(String descs) {
                this.descs = descs;
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fifteen fields in the order that both readers below expect; a change here
             * has to be mirrored in readFromParcel and in the parcel constructor.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeValue keeps null boxed values as null on the reading side.
                dest.writeValue(this.createTime);
                dest.writeValue(this.goodsId);
                dest.writeValue(this.updateTime);
                dest.writeString(this.imageUrl);
                dest.writeValue(this.id);
                dest.writeValue(this.goodsSpecsId);
                dest.writeString(this.orderNo);
                dest.writeValue(this.totalCount);
                dest.writeValue(this.shopId);
                dest.writeString(this.name);
                dest.writeValue(this.goodsPrice);
                dest.writeString(this.updateUser);
                dest.writeValue(this.totalPrice);
                dest.writeString(this.specs);
                dest.writeString(this.descs);
            }

            /**
             * Refills this object in place with the same read order as the parcel constructor;
             * every field is overwritten, with null where the sender had null.
             */
            public void readFromParcel(Parcel source) {
                this.createTime = (Long) source.readValue(Long.class.getClassLoader());
                this.goodsId = (Long) source.readValue(Long.class.getClassLoader());
                this.updateTime = (Long) source.readValue(Long.class.getClassLoader());
                this.imageUrl = source.readString();
                this.id = (Long) source.readValue(Long.class.getClassLoader());
                this.goodsSpecsId = (Long) source.readValue(Long.class.getClassLoader());
                this.orderNo = source.readString();
                this.totalCount = (Integer) source.readValue(Integer.class.getClassLoader());
                this.shopId = (Long) source.readValue(Long.class.getClassLoader());
                this.name = source.readString();
                this.goodsPrice = (Double) source.readValue(Double.class.getClassLoader());
                this.updateUser = source.readString();
                this.totalPrice = (Double) source.readValue(Double.class.getClassLoader());
                this.specs = source.readString();
                this.descs = source.readString();
            }

            /**
             * Lets goods lines be built empty and filled through setters; no field has an
             * initializer, so all start null.
             */
            public GoodsBean() {
            }

            /**
             * Called from CREATOR; reads the same order that writeToParcel writes, so a skipped or
             * extra read shifts every later field.
             */
            protected GoodsBean(Parcel in) {
                this.createTime = (Long) in.readValue(Long.class.getClassLoader());
                this.goodsId = (Long) in.readValue(Long.class.getClassLoader());
                this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
                this.imageUrl = in.readString();
                this.id = (Long) in.readValue(Long.class.getClassLoader());
                this.goodsSpecsId = (Long) in.readValue(Long.class.getClassLoader());
                this.orderNo = in.readString();
                this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
                this.shopId = (Long) in.readValue(Long.class.getClassLoader());
                this.name = in.readString();
                this.goodsPrice = (Double) in.readValue(Double.class.getClassLoader());
                this.updateUser = in.readString();
                this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
                this.specs = in.readString();
                this.descs = in.readString();
            }

            /**
             * Looked up by name when a DataBean reads its goods list with readList, and whenever a
             * GoodsBean is unparcelled on its own.
             */
            public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                @Override
                public GoodsBean createFromParcel(Parcel source) {
                    // All reading happens in the protected constructor.
                    return new GoodsBean(source);
                }

                @Override
                public GoodsBean[] newArray(int size) {
                    // Returns an array of nulls of the given size for typed array reads.
                    return new GoodsBean[size];
                }
            };
        }

        /**
         * Holder for one entry of DataBean.orderInfoList. Nearly every field is a String,
         * including amounts, times, ids and flags, so callers parse numbers themselves and must
         * allow for null or non-numeric text. Only the coordinates are Double and
         * postmanBackOrderTime is Integer. It is Serializable, so that an order that holds it can
         * be parcelled into an Intent. Setters return this for chaining.
         */
        public static class OrderInfoListBean implements java.io.Serializable {

            /**
             * Its accessors are getaId and setaId, with the a kept in lower case as the field name
             * has it.
             */
            private String aId;
            private String address;
            private String address2;
            private String agentId;
            /**
             * Time and timeout values in this entry are text. Callers parse them, and
             * Long.parseLong throws NumberFormatException for null or non-numeric text, so check
             * before converting.
             */
            private String agentNotTakenOrderTime;
            private String agentOrderOverTime;
            private String agentPostmanAdvanceTime;
            private String agentPostmanOverTime;
            private String agentShopOverTime;
            private String alertOrderTime;
            private String alertPostmanTime;
            /**
             * Money amounts here are text as well. Example: new BigDecimal("12.50") keeps the two
             * decimals exactly, while Double.parseDouble("12.50") gives 12.5 as a binary double; a
             * null value makes either call throw.
             */
            private String appointMoney;
            private String appointOrderNo;
            private String appointPayDoneTime;
            private String appointPayMoney;
            private String appointPayTime;
            private String appointPayType;
            private String appointRob;
            private String awardMoney;
            private String buyer;
            private String canGrabCompanyIds;
            private String canJuCount;
            private String canJuPrice;
            private String cancelReason;
            private String catalogId;
            private String catalogName;
            private String changePostman;
            private String chargeId;
            private String city;
            private String cityAdminAward;
            private String county;
            private String createTime;
            private String createUser;
            private String currencyUnit;
            private String deliveryId;
            private String deliveryPrice;
            private String doneNote;
            private String erpayMoney;
            private String exchangeRate;
            private String extra1;
            private String extra2;
            private String extra3;
            private String fcTotalPrice;
            private String goodsTaxMoney;
            private String grabCompanyId;
            private String grabCompanyName;
            /**
             * String here but Integer in DataBean.groupState, so copying between the two needs a
             * parse and a null check.
             */
            private String groupState;
            /**
             * Text here while DataBean.id is Long. Compare them through
             * String.valueOf(bean.getId()).equals(entry.getId()) or by parsing, never with ==.
             */
            private String id;
            private String integral;
            private String integralOffsetMoney;
            private String isAppointment;
            private String isArrivePay;
            private String isComment;
            private String isPaid;
            private String isPartCancelApply;
            private String isReGrab;
            private String isRefundApply;
            private String isSeriesSaleShop;
            private String isUrgent;
            private String isZiQu;
            /**
             * One of only four numeric fields in this entry; like DataBean.lat it is a Double that
             * may be null.
             */
            private Double lat;
            private Double lng;
            private String note;
            /**
             * Typed as Object, so any value can be stored. Because this class is serialized inside
             * a DataBean parcel, the value must be serializable or null when the record is
             * written.
             */
            private Object orderInfoExtra;
            private String orderNo;
            /**
             * Untyped here, while DataBean.orderPay is a typed payment object; the serialization
             * rule for Object fields applies.
             */
            private Object orderPay;
            private String orderStatus;
            private String orderStatusName;
            private String orderStatusNameLang;
            private String orderType;
            private String originalYunFei;
            private String originalYunFeiShop;
            private String otherMoney;
            private String otherNote;
            /**
             * Object-typed like orderInfoExtra, so the same serialization rule holds.
             */
            private Object otherOrderInfo;
            private String packetPrice;
            private String parentOrderNo;
            private String payOrderNo;
            private String payTime;
            private String payType;
            private String platformAwardMoney;
            private String postFailReason;
            private String postManUsername;
            private String postmanArrShopTime;
            private String postmanFinishTime;
            private String postmanImageUrl;
            /**
             * Object-typed; a non-serializable value makes the enclosing DataBean's writeToParcel
             * throw.
             */
            private Object postmanInfo;
            private String postmanName;
            private String postmanPhone;
            private String postmanPullTime;
            private String postmanSureBySys;
            private String postmanSureTime;
            private String preDayNo;
            private String province;
            private String reBackReason;
            private String refundReason;
            private String rejectReason;
            private String secondaryPostManUsername;
            private String secondaryPostmanImageUrl;
            private String secondaryPostmanName;
            private String secondaryPostmanPhone;
            private String secondaryPostmanPullTime;
            private String secondaryPostmanSureTime;
            private String serviceFinishTime;
            private String servicePushTime;
            private String serviceSureTime;
            private String serviceUsername;
            private String shopAddress;
            private String shopAwardMoney;
            private String shopFinishTime;
            private String shopHxAccount;
            private String shopId;
            private String shopImageUrl;
            private Double shopLat;
            private Double shopLng;
            private String shopMoney;
            private String shopName;
            private String shopNameLang;
            private String shopPhone;
            private String shopPushTime;
            private String shopSelfPost;
            private String shopSureBySys;
            private String shopSureTime;
            private String telephone;
            private String tipMoney;
            private String totalCount;
            private String totalGoodsMoney;
            private String totalMoney;
            private String totalPrice;
            private String urgentMoney;
            private String userFinishTime;
            private String userUrgeTime;
            private String username;
            private String verifyCode;
            private String ziQuTime;
            /**
             * The only Integer field here, defaulting to 0. Java deserialization does not run
             * field initializers for a Serializable class such as this; it restores the serialized
             * value, so a parcelled copy keeps what was written, null included.
             */
            private Integer postmanBackOrderTime = 0;

            /**
             * Returns 0 on a freshly built entry and the deserialized value on one read from a
             * parcel.
             */
            public Integer getPostmanBackOrderTime() {
                return postmanBackOrderTime;
            }

            public OrderInfoListBean setPostmanBackOrderTime(Integer postmanBackOrderTime) {
                this.postmanBackOrderTime = postmanBackOrderTime;
                return this;
            }

            public String getOrderType() {
                return orderType;
            }

            /**
             * String here but Integer in DataBean.orderType. Integer.valueOf converts it and
             * throws NumberFormatException for null or non-numeric text.
             */
            public OrderInfoListBean setOrderType(String orderType) {
                this.orderType = orderType;
                return this;
            }

            public String getIsRefundApply() {
                return isRefundApply;
            }

            public OrderInfoListBean setIsRefundApply(String isRefundApply) {
                this.isRefundApply = isRefundApply;
                return this;
            }

            public String getCounty() {
                return county;
            }

            public OrderInfoListBean setCounty(String county) {
                this.county = county;
                return this;
            }

            public String getExtra2() {
                return extra2;
            }

            public OrderInfoListBean setExtra2(String extra2) {
                this.extra2 = extra2;
                return this;
            }

            public String getExtra3() {
                return extra3;
            }

            public OrderInfoListBean setExtra3(String extra3) {
                this.extra3 = extra3;
                return this;
            }

            public String getPostmanName() {
                return postmanName;
            }

            public OrderInfoListBean setPostmanName(String postmanName) {
                this.postmanName = postmanName;
                return this;
            }

            public String getExtra1() {
                return extra1;
            }

            public OrderInfoListBean setExtra1(String extra1) {
                this.extra1 = extra1;
                return this;
            }

            public String getPlatformAwardMoney() {
                return platformAwardMoney;
            }

            public OrderInfoListBean setPlatformAwardMoney(String platformAwardMoney) {
                this.platformAwardMoney = platformAwardMoney;
                return this;
            }

            /**
             * Returns the stored reference with no type; callers cast it to whatever type they
             * expect.
             */
            public Object getOrderInfoExtra() {
                return orderInfoExtra;
            }

            /**
             * Accepts any object; see the field for the serialization requirement.
             */
            public OrderInfoListBean setOrderInfoExtra(Object orderInfoExtra) {
                this.orderInfoExtra = orderInfoExtra;
                return this;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public OrderInfoListBean setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
                return this;
            }

            public String getPostmanArrShopTime() {
                return postmanArrShopTime;
            }

            public OrderInfoListBean setPostmanArrShopTime(String postmanArrShopTime) {
                this.postmanArrShopTime = postmanArrShopTime;
                return this;
            }

            public String getDeliveryId() {
                return deliveryId;
            }

            public OrderInfoListBean setDeliveryId(String deliveryId) {
                this.deliveryId = deliveryId;
                return this;
            }

            public String getPayType() {
                return payType;
            }

            public OrderInfoListBean setPayType(String payType) {
                this.payType = payType;
                return this;
            }

            public String getRejectReason() {
                return rejectReason;
            }

            public OrderInfoListBean setRejectReason(String rejectReason) {
                this.rejectReason = rejectReason;
                return this;
            }

            public String getProvince() {
                return province;
            }

            public OrderInfoListBean setProvince(String province) {
                this.province = province;
                return this;
            }

            public String getUrgentMoney() {
                return urgentMoney;
            }

            public OrderInfoListBean setUrgentMoney(String urgentMoney) {
                this.urgentMoney = urgentMoney;
                return this;
            }

            public String getAppointPayType() {
                return appointPayType;
            }

            public OrderInfoListBean setAppointPayType(String appointPayType) {
                this.appointPayType = appointPayType;
                return this;
            }

            public String getCanGrabCompanyIds() {
                return canGrabCompanyIds;
            }

            public OrderInfoListBean setCanGrabCompanyIds(String canGrabCompanyIds) {
                this.canGrabCompanyIds = canGrabCompanyIds;
                return this;
            }

            /**
             * Returns the id as text, possibly null.
             */
            public String getId() {
                return id;
            }

            /**
             * Stores the text as given; nothing checks that it is numeric.
             */
            public OrderInfoListBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getIsAppointment() {
                return isAppointment;
            }

            public OrderInfoListBean setIsAppointment(String isAppointment) {
                this.isAppointment = isAppointment;
                return this;
            }

            public String getPostManUsername() {
                return postManUsername;
            }

            public OrderInfoListBean setPostManUsername(String postManUsername) {
                this.postManUsername = postManUsername;
                return this;
            }

            public String getSecondaryPostManUsername() {
                return secondaryPostManUsername;
            }

            public OrderInfoListBean setSecondaryPostManUsername(String secondaryPostManUsername) {
                this.secondaryPostManUsername = secondaryPostManUsername;
                return this;
            }

            public String getOtherNote() {
                return otherNote;
            }

            public OrderInfoListBean setOtherNote(String otherNote) {
                this.otherNote = otherNote;
                return this;
            }

            public String getPayOrderNo() {
                return payOrderNo;
            }

            public OrderInfoListBean setPayOrderNo(String payOrderNo) {
                this.payOrderNo = payOrderNo;
                return this;
            }

            public String getShopNameLang() {
                return shopNameLang;
            }

            public OrderInfoListBean setShopNameLang(String shopNameLang) {
                this.shopNameLang = shopNameLang;
                return this;
            }

            public String getCanJuPrice() {
                return canJuPrice;
            }

            public OrderInfoListBean setCanJuPrice(String canJuPrice) {
                this.canJuPrice = canJuPrice;
                return this;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public OrderInfoListBean setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
                return this;
            }

            public String getFcTotalPrice() {
                return fcTotalPrice;
            }

            public OrderInfoListBean setFcTotalPrice(String fcTotalPrice) {
                this.fcTotalPrice = fcTotalPrice;
                return this;
            }

            public String getPostmanFinishTime() {
                return postmanFinishTime;
            }

            public OrderInfoListBean setPostmanFinishTime(String postmanFinishTime) {
                this.postmanFinishTime = postmanFinishTime;
                return this;
            }

            public String getShopPushTime() {
                return shopPushTime;
            }

            public OrderInfoListBean setShopPushTime(String shopPushTime) {
                this.shopPushTime = shopPushTime;
                return this;
            }

            public String getIsPartCancelApply() {
                return isPartCancelApply;
            }

            public OrderInfoListBean setIsPartCancelApply(String isPartCancelApply) {
                this.isPartCancelApply = isPartCancelApply;
                return this;
            }

            public String getBuyer() {
                return buyer;
            }

            public OrderInfoListBean setBuyer(String buyer) {
                this.buyer = buyer;
                return this;
            }

            public String getServiceUsername() {
                return serviceUsername;
            }

            public OrderInfoListBean setServiceUsername(String serviceUsername) {
                this.serviceUsername = serviceUsername;
                return this;
            }

            public String getShopImageUrl() {
                return shopImageUrl;
            }

            public OrderInfoListBean setShopImageUrl(String shopImageUrl) {
                this.shopImageUrl = shopImageUrl;
                return this;
            }

            public String getSecondaryPostmanSureTime() {
                return secondaryPostmanSureTime;
            }

            public OrderInfoListBean setSecondaryPostmanSureTime(String secondaryPostmanSureTime) {
                this.secondaryPostmanSureTime = secondaryPostmanSureTime;
                return this;
            }

            public String getAgentNotTakenOrderTime() {
                return agentNotTakenOrderTime;
            }

            public OrderInfoListBean setAgentNotTakenOrderTime(String agentNotTakenOrderTime) {
                this.agentNotTakenOrderTime = agentNotTakenOrderTime;
                return this;
            }

            public String getIsUrgent() {
                return isUrgent;
            }

            public OrderInfoListBean setIsUrgent(String isUrgent) {
                this.isUrgent = isUrgent;
                return this;
            }

            public String getCity() {
                return city;
            }

            public OrderInfoListBean setCity(String city) {
                this.city = city;
                return this;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public OrderInfoListBean setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
                return this;
            }

            public String getShopSelfPost() {
                return shopSelfPost;
            }

            public OrderInfoListBean setShopSelfPost(String shopSelfPost) {
                this.shopSelfPost = shopSelfPost;
                return this;
            }

            public String getAgentPostmanAdvanceTime() {
                return agentPostmanAdvanceTime;
            }

            public OrderInfoListBean setAgentPostmanAdvanceTime(String agentPostmanAdvanceTime) {
                this.agentPostmanAdvanceTime = agentPostmanAdvanceTime;
                return this;
            }

            public String getSecondaryPostmanImageUrl() {
                return secondaryPostmanImageUrl;
            }

            public OrderInfoListBean setSecondaryPostmanImageUrl(String secondaryPostmanImageUrl) {
                this.secondaryPostmanImageUrl = secondaryPostmanImageUrl;
                return this;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public OrderInfoListBean setTotalCount(String totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public String getAgentPostmanOverTime() {
                return agentPostmanOverTime;
            }

            public OrderInfoListBean setAgentPostmanOverTime(String agentPostmanOverTime) {
                this.agentPostmanOverTime = agentPostmanOverTime;
                return this;
            }

            public String getCityAdminAward() {
                return cityAdminAward;
            }

            public OrderInfoListBean setCityAdminAward(String cityAdminAward) {
                this.cityAdminAward = cityAdminAward;
                return this;
            }

            public String getPostmanImageUrl() {
                return postmanImageUrl;
            }

            public OrderInfoListBean setPostmanImageUrl(String postmanImageUrl) {
                this.postmanImageUrl = postmanImageUrl;
                return this;
            }

            /**
             * Untyped counterpart of the public, typed DataBean.otherOrderInfo; values are not
             * converted between the two here.
             */
            public Object getOtherOrderInfo() {
                return otherOrderInfo;
            }

            public OrderInfoListBean setOtherOrderInfo(Object otherOrderInfo) {
                this.otherOrderInfo = otherOrderInfo;
                return this;
            }

            public String getIntegral() {
                return integral;
            }

            public OrderInfoListBean setIntegral(String integral) {
                this.integral = integral;
                return this;
            }

            public String getIsZiQu() {
                return isZiQu;
            }

            public OrderInfoListBean setIsZiQu(String isZiQu) {
                this.isZiQu = isZiQu;
                return this;
            }

            public String getGrabCompanyId() {
                return grabCompanyId;
            }

            public OrderInfoListBean setGrabCompanyId(String grabCompanyId) {
                this.grabCompanyId = grabCompanyId;
                return this;
            }

            public String getCancelReason() {
                return cancelReason;
            }

            public OrderInfoListBean setCancelReason(String cancelReason) {
                this.cancelReason = cancelReason;
                return this;
            }

            /**
             * Spelled getaId to match the field aId.
             */
            public String getaId() {
                return aId;
            }

            public OrderInfoListBean setaId(String aId) {
                this.aId = aId;
                return this;
            }

            public String getShopSureTime() {
                return shopSureTime;
            }

            public OrderInfoListBean setShopSureTime(String shopSureTime) {
                this.shopSureTime = shopSureTime;
                return this;
            }

            public String getAddress() {
                return address;
            }

            public OrderInfoListBean setAddress(String address) {
                this.address = address;
                return this;
            }

            public String getVerifyCode() {
                return verifyCode;
            }

            public OrderInfoListBean setVerifyCode(String verifyCode) {
                this.verifyCode = verifyCode;
                return this;
            }

            public String getTotalGoodsMoney() {
                return totalGoodsMoney;
            }

            public OrderInfoListBean setTotalGoodsMoney(String totalGoodsMoney) {
                this.totalGoodsMoney = totalGoodsMoney;
                return this;
            }

            public String getOriginalYunFei() {
                return originalYunFei;
            }

            public OrderInfoListBean setOriginalYunFei(String originalYunFei) {
                this.originalYunFei = originalYunFei;
                return this;
            }

            public String getDeliveryPrice() {
                return deliveryPrice;
            }

            public OrderInfoListBean setDeliveryPrice(String deliveryPrice) {
                this.deliveryPrice = deliveryPrice;
                return this;
            }

            public String getCreateTime() {
                return createTime;
            }

            public OrderInfoListBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public String getChargeId() {
                return chargeId;
            }

            public OrderInfoListBean setChargeId(String chargeId) {
                this.chargeId = chargeId;
                return this;
            }

            public String getGrabCompanyName() {
                return grabCompanyName;
            }

            public OrderInfoListBean setGrabCompanyName(String grabCompanyName) {
                this.grabCompanyName = grabCompanyName;
                return this;
            }

            public String getCreateUser() {
                return createUser;
            }

            public OrderInfoListBean setCreateUser(String createUser) {
                this.createUser = createUser;
                return this;
            }

            public String getPacketPrice() {
                return packetPrice;
            }

            public OrderInfoListBean setPacketPrice(String packetPrice) {
                this.packetPrice = packetPrice;
                return this;
            }

            public String getServiceFinishTime() {
                return serviceFinishTime;
            }

            public OrderInfoListBean setServiceFinishTime(String serviceFinishTime) {
                this.serviceFinishTime = serviceFinishTime;
                return this;
            }

            public String getAgentOrderOverTime() {
                return agentOrderOverTime;
            }

            public OrderInfoListBean setAgentOrderOverTime(String agentOrderOverTime) {
                this.agentOrderOverTime = agentOrderOverTime;
                return this;
            }

            public String getAppointPayTime() {
                return appointPayTime;
            }

            public OrderInfoListBean setAppointPayTime(String appointPayTime) {
                this.appointPayTime = appointPayTime;
                return this;
            }

            /**
             * Text version of the time that DataBean holds as Long payTime; parse before comparing
             * times.
             */
            public String getPayTime() {
                return payTime;
            }

            public OrderInfoListBean setPayTime(String payTime) {
                this.payTime = payTime;
                return this;
            }

            public String getSecondaryPostmanPullTime() {
                return secondaryPostmanPullTime;
            }

            public OrderInfoListBean setSecondaryPostmanPullTime(String secondaryPostmanPullTime) {
                this.secondaryPostmanPullTime = secondaryPostmanPullTime;
                return this;
            }

            public String getAgentShopOverTime() {
                return agentShopOverTime;
            }

            public OrderInfoListBean setAgentShopOverTime(String agentShopOverTime) {
                this.agentShopOverTime = agentShopOverTime;
                return this;
            }

            public String getParentOrderNo() {
                return parentOrderNo;
            }

            public OrderInfoListBean setParentOrderNo(String parentOrderNo) {
                this.parentOrderNo = parentOrderNo;
                return this;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public OrderInfoListBean setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
                return this;
            }

            public String getShopHxAccount() {
                return shopHxAccount;
            }

            public OrderInfoListBean setShopHxAccount(String shopHxAccount) {
                this.shopHxAccount = shopHxAccount;
                return this;
            }

            public String getIsReGrab() {
                return isReGrab;
            }

            public OrderInfoListBean setIsReGrab(String isReGrab) {
                this.isReGrab = isReGrab;
                return this;
            }

            public String getIntegralOffsetMoney() {
                return integralOffsetMoney;
            }

            public OrderInfoListBean setIntegralOffsetMoney(String integralOffsetMoney) {
                this.integralOffsetMoney = integralOffsetMoney;
                return this;
            }

            public String getExchangeRate() {
                return exchangeRate;
            }

            public OrderInfoListBean setExchangeRate(String exchangeRate) {
                this.exchangeRate = exchangeRate;
                return this;
            }

            public String getIsArrivePay() {
                return isArrivePay;
            }

            public OrderInfoListBean setIsArrivePay(String isArrivePay) {
                this.isArrivePay = isArrivePay;
                return this;
            }

            public String getPostmanPullTime() {
                return postmanPullTime;
            }

            public OrderInfoListBean setPostmanPullTime(String postmanPullTime) {
                this.postmanPullTime = postmanPullTime;
                return this;
            }

            /**
             * Returns text; compare with "0" and not the number 0, or parse first.
             */
            public String getGroupState() {
                return groupState;
            }

            public OrderInfoListBean setGroupState(String groupState) {
                this.groupState = groupState;
                return this;
            }

            public String getShopId() {
                return shopId;
            }

            public OrderInfoListBean setShopId(String shopId) {
                this.shopId = shopId;
                return this;
            }

            public String getOrderStatusNameLang() {
                return orderStatusNameLang;
            }

            public OrderInfoListBean setOrderStatusNameLang(String orderStatusNameLang) {
                this.orderStatusNameLang = orderStatusNameLang;
                return this;
            }

            public String getAlertOrderTime() {
                return alertOrderTime;
            }

            public OrderInfoListBean setAlertOrderTime(String alertOrderTime) {
                this.alertOrderTime = alertOrderTime;
                return this;
            }

            public String getPostmanPhone() {
                return postmanPhone;
            }

            public OrderInfoListBean setPostmanPhone(String postmanPhone) {
                this.postmanPhone = postmanPhone;
                return this;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public OrderInfoListBean setOrderNo(String orderNo) {
                this.orderNo = orderNo;
                return this;
            }

            public String getDoneNote() {
                return doneNote;
            }

            public OrderInfoListBean setDoneNote(String doneNote) {
                this.doneNote = doneNote;
                return this;
            }

            public String getAppointMoney() {
                return appointMoney;
            }

            public OrderInfoListBean setAppointMoney(String appointMoney) {
                this.appointMoney = appointMoney;
                return this;
            }

            public String getTelephone() {
                return telephone;
            }

            public OrderInfoListBean setTelephone(String telephone) {
                this.telephone = telephone;
                return this;
            }

            public String getAlertPostmanTime() {
                return alertPostmanTime;
            }

            public OrderInfoListBean setAlertPostmanTime(String alertPostmanTime) {
                this.alertPostmanTime = alertPostmanTime;
                return this;
            }

            public String getServiceSureTime() {
                return serviceSureTime;
            }

            public OrderInfoListBean setServiceSureTime(String serviceSureTime) {
                this.serviceSureTime = serviceSureTime;
                return this;
            }

            public String getShopAwardMoney() {
                return shopAwardMoney;
            }

            public OrderInfoListBean setShopAwardMoney(String shopAwardMoney) {
                this.shopAwardMoney = shopAwardMoney;
                return this;
            }

            public String getShopSureBySys() {
                return shopSureBySys;
            }

            public OrderInfoListBean setShopSureBySys(String shopSureBySys) {
                this.shopSureBySys = shopSureBySys;
                return this;
            }

            public String getZiQuTime() {
                return ziQuTime;
            }

            public OrderInfoListBean setZiQuTime(String ziQuTime) {
                this.ziQuTime = ziQuTime;
                return this;
            }

            public String getAppointPayMoney() {
                return appointPayMoney;
            }

            public OrderInfoListBean setAppointPayMoney(String appointPayMoney) {
                this.appointPayMoney = appointPayMoney;
                return this;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public OrderInfoListBean setCatalogName(String catalogName) {
                this.catalogName = catalogName;
                return this;
            }

            public String getUserFinishTime() {
                return userFinishTime;
            }

            public OrderInfoListBean setUserFinishTime(String userFinishTime) {
                this.userFinishTime = userFinishTime;
                return this;
            }

            public String getIsPaid() {
                return isPaid;
            }

            public OrderInfoListBean setIsPaid(String isPaid) {
                this.isPaid = isPaid;
                return this;
            }

            public String getPostFailReason() {
                return postFailReason;
            }

            public OrderInfoListBean setPostFailReason(String postFailReason) {
                this.postFailReason = postFailReason;
                return this;
            }

            public String getOtherMoney() {
                return otherMoney;
            }

            public OrderInfoListBean setOtherMoney(String otherMoney) {
                this.otherMoney = otherMoney;
                return this;
            }

            public String getReBackReason() {
                return reBackReason;
            }

            public OrderInfoListBean setReBackReason(String reBackReason) {
                this.reBackReason = reBackReason;
                return this;
            }

            public String getAppointPayDoneTime() {
                return appointPayDoneTime;
            }

            public OrderInfoListBean setAppointPayDoneTime(String appointPayDoneTime) {
                this.appointPayDoneTime = appointPayDoneTime;
                return this;
            }

            public String getUserUrgeTime() {
                return userUrgeTime;
            }

            public OrderInfoListBean setUserUrgeTime(String userUrgeTime) {
                this.userUrgeTime = userUrgeTime;
                return this;
            }

            public String getChangePostman() {
                return changePostman;
            }

            public OrderInfoListBean setChangePostman(String changePostman) {
                this.changePostman = changePostman;
                return this;
            }

            public String getCanJuCount() {
                return canJuCount;
            }

            public OrderInfoListBean setCanJuCount(String canJuCount) {
                this.canJuCount = canJuCount;
                return this;
            }

            public String getErpayMoney() {
                return erpayMoney;
            }

            public OrderInfoListBean setErpayMoney(String erpayMoney) {
                this.erpayMoney = erpayMoney;
                return this;
            }

            public String getAppointOrderNo() {
                return appointOrderNo;
            }

            public OrderInfoListBean setAppointOrderNo(String appointOrderNo) {
                this.appointOrderNo = appointOrderNo;
                return this;
            }

            public String getNote() {
                return note;
            }

            public OrderInfoListBean setNote(String note) {
                this.note = note;
                return this;
            }

            public String getOriginalYunFeiShop() {
                return originalYunFeiShop;
            }

            public OrderInfoListBean setOriginalYunFeiShop(String originalYunFeiShop) {
                this.originalYunFeiShop = originalYunFeiShop;
                return this;
            }

            public String getSecondaryPostmanName() {
                return secondaryPostmanName;
            }

            public OrderInfoListBean setSecondaryPostmanName(String secondaryPostmanName) {
                this.secondaryPostmanName = secondaryPostmanName;
                return this;
            }

            public String getAgentId() {
                return agentId;
            }

            public OrderInfoListBean setAgentId(String agentId) {
                this.agentId = agentId;
                return this;
            }

            public String getIsComment() {
                return isComment;
            }

            public OrderInfoListBean setIsComment(String isComment) {
                this.isComment = isComment;
                return this;
            }

            public String getPostmanSureTime() {
                return postmanSureTime;
            }

            public OrderInfoListBean setPostmanSureTime(String postmanSureTime) {
                this.postmanSureTime = postmanSureTime;
                return this;
            }

            public String getAppointRob() {
                return appointRob;
            }

            public OrderInfoListBean setAppointRob(String appointRob) {
                this.appointRob = appointRob;
                return this;
            }

            /**
             * Text version of the Integer DataBean.orderStatus; "2".equals(getOrderStatus())
             * compares without parsing and is false for null.
             */
            public String getOrderStatus() {
                return orderStatus;
            }

            public OrderInfoListBean setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
                return this;
            }

            public String getShopName() {
                return shopName;
            }

            public OrderInfoListBean setShopName(String shopName) {
                this.shopName = shopName;
                return this;
            }

            public String getCatalogId() {
                return catalogId;
            }

            public OrderInfoListBean setCatalogId(String catalogId) {
                this.catalogId = catalogId;
                return this;
            }

            public String getPreDayNo() {
                return preDayNo;
            }

            public OrderInfoListBean setPreDayNo(String preDayNo) {
                this.preDayNo = preDayNo;
                return this;
            }

            public String getShopPhone() {
                return shopPhone;
            }

            public OrderInfoListBean setShopPhone(String shopPhone) {
                this.shopPhone = shopPhone;
                return this;
            }

            public String getCurrencyUnit() {
                return currencyUnit;
            }

            public OrderInfoListBean setCurrencyUnit(String currencyUnit) {
                this.currencyUnit = currencyUnit;
                return this;
            }

            public String getGoodsTaxMoney() {
                return goodsTaxMoney;
            }

            public OrderInfoListBean setGoodsTaxMoney(String goodsTaxMoney) {
                this.goodsTaxMoney = goodsTaxMoney;
                return this;
            }

            public String getIsSeriesSaleShop() {
                return isSeriesSaleShop;
            }

            public OrderInfoListBean setIsSeriesSaleShop(String isSeriesSaleShop) {
                this.isSeriesSaleShop = isSeriesSaleShop;
                return this;
            }

            /**
             * Returns the untyped postman object as stored.
             */
            public Object getPostmanInfo() {
                return postmanInfo;
            }

            public OrderInfoListBean setPostmanInfo(Object postmanInfo) {
                this.postmanInfo = postmanInfo;
                return this;
            }

            public String getTipMoney() {
                return tipMoney;
            }

            public OrderInfoListBean setTipMoney(String tipMoney) {
                this.tipMoney = tipMoney;
                return this;
            }

            public String getAddress2() {
                return address2;
            }

            public OrderInfoListBean setAddress2(String address2) {
                this.address2 = address2;
                return this;
            }

            public String getPostmanSureBySys() {
                return postmanSureBySys;
            }

            public OrderInfoListBean setPostmanSureBySys(String postmanSureBySys) {
                this.postmanSureBySys = postmanSureBySys;
                return this;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public OrderInfoListBean setRefundReason(String refundReason) {
                this.refundReason = refundReason;
                return this;
            }

            public String getServicePushTime() {
                return servicePushTime;
            }

            public OrderInfoListBean setServicePushTime(String servicePushTime) {
                this.servicePushTime = servicePushTime;
                return this;
            }

            /**
             * Returns the untyped payment object; it is not converted into DataBean's typed
             * orderPay.
             */
            public Object getOrderPay() {
                return orderPay;
            }

            public OrderInfoListBean setOrderPay(Object orderPay) {
                this.orderPay = orderPay;
                return this;
            }

            public String getSecondaryPostmanPhone() {
                return secondaryPostmanPhone;
            }

            public OrderInfoListBean setSecondaryPostmanPhone(String secondaryPostmanPhone) {
                this.secondaryPostmanPhone = secondaryPostmanPhone;
                return this;
            }

            public String getShopMoney() {
                return shopMoney;
            }

            public OrderInfoListBean setShopMoney(String shopMoney) {
                this.shopMoney = shopMoney;
                return this;
            }

            public String getAwardMoney() {
                return awardMoney;
            }

            public OrderInfoListBean setAwardMoney(String awardMoney) {
                this.awardMoney = awardMoney;
                return this;
            }

            public String getShopFinishTime() {
                return shopFinishTime;
            }

            public OrderInfoListBean setShopFinishTime(String shopFinishTime) {
                this.shopFinishTime = shopFinishTime;
                return this;
            }

            /**
             * Double coordinate, null when absent; used as stored, with no range check.
             */
            public Double getLng() {
                return lng;
            }

            public OrderInfoListBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }

            public Double getShopLng() {
                return shopLng;
            }

            public OrderInfoListBean setShopLng(Double shopLng) {
                this.shopLng = shopLng;
                return this;
            }

            public Double getLat() {
                return lat;
            }

            public OrderInfoListBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            /**
             * Shop latitude pairs with getShopLng; the two are set independently, so either may be
             * null.
             */
            public Double getShopLat() {
                return shopLat;
            }

            public OrderInfoListBean setShopLat(Double shopLat) {
                this.shopLat = shopLat;
                return this;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Chainable like the other setters of this entry; it returns this after storing the
             * name.
             */
            public OrderInfoListBean setUsername(String username) {
                this.username = username;
                return this;
            }
        }
    }
}
