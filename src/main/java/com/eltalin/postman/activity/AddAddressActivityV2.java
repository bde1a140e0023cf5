/*
 * Screen for editing a saved delivery address or for creating a new one and attaching it to an
 * order, the mode being the integer "type" extra read in initData (1 edits, 2 creates and
 * attaches). initView looks up the views and wires clicks, then initData fills the form from a
 * serialized address bean in mode 1 or retitles the screen in mode 2, and setView hooks the
 * address row to the map picker screen. A CommonEvent keyed ADD_ADDRESS, received through EventBus
 * in onEventMainThread, fills the address text and the shared lat, lng, province, city and county
 * fields that every submit sends. On confirm, mode 1 posts the form to the modify endpoint, while
 * mode 2 posts it to the add endpoint and, on success, calls changeAddress with the new id to
 * point the order at it.
 */
package com.eltalin.postman.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.sys.sysCommon;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.MineActions;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.bean.AddressListBean;
import com.eltalin.bdsh.bean.CommonResponseBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.StringUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.activity.city.MapAddressSelectActivityV2;
import com.eltalin.postman.bean.AddAddressInfo;
import com.eltalin.postman.bean.SiteBean;
import com.eltalin.postman.fragment.ManagementFragmentV2;
import com.eltalin.postman.utils.LocationUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * 功能：修改或新增地址
 */
public class AddAddressActivityV2 extends BaseActivity implements View.OnClickListener {

    //1是编辑已有地址，2是新增地址并修改订单地址
    private int type;
    /**
     * Order number read from the EXTRA_CODE.ORDER_NO extra; changeAddress is the only reader, so
     * it matters only in mode 2.
     */
    private String orderNo;
    private TextView tv_back, tv_main_right, tv_main_title;
    private EditText et_buyer, et_phone, et_detail_address, et_house_number;
    private EditText etBuzzcode;
    private TextView tv_address;
    private ImageView iv_main_right;
    private LinearLayout ll_set_address, ll_address, llBuzzcode;
    private Button btn_ok;
    private CheckBox cb_status;
    /**
     * Form values copied from the views at submit time; lat, lng, province, city and county come
     * instead from the existing bean or the ADD_ADDRESS event, and id is the server id of the
     * address being edited or deleted. address3 starts as null rather than "" until a submit reads
     * the house-number field.
     */
    private String buyer = "", telephone = "", address = "", address2 = "",
            address3, lng = "", lat = "", province = "", city = "", county = "", id = "", schoolId = "", isDefault = "0";
    private TextView tv_city, tv_school, tv_No, tv_room;
    private TextView tv_floor, tv_row, tv_region, tv_shop_city;
    private TextView et_remarks, et_room;
    private String extra1, extra2, extra3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus is registered before initView and initData so the screen is subscribed as soon
        // as it exists; onDestroy removes the registration.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_v2);
        // greenrobot EventBus finds onEventMainThread by its name, so that method must stay public
        // and keep this name to receive events.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Reads the form and validates it in a fixed order (name, phone present, phone length,
     * address); the first failed check shows its toast and returns without any request. Example:
     * "1381234567" starts with 1 but has 10 digits and is rejected, while "02112345678" does not
     * start with 1 and passes at any length.
     */
    private void addAddress() {
        buyer = et_buyer.getText().toString();
        telephone = et_phone.getText().toString();
        address = tv_address.getText().toString();
        address3 = et_house_number.getText().toString();
        address2 = et_detail_address.getText().toString();
        if (StringUtils.isEmpty(buyer)) {
            ToastUtil.showToast(this, getResources().getString(R.string.FeedBack_name));
            return;
        } else if (StringUtils.isEmpty(telephone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.FeedBack_phone));
            return;
        } else if (telephone.startsWith("1") && telephone.length() != 11) {
            ToastUtil.showToast(this, getResources().getString(R.string.please_enter_valid_number));
            return;
        } else if (StringUtils.isEmpty(address)) {
            ToastUtil.showToast(this, getResources().getString(R.string.Please_enter_address));
            return;
        }
        MineActions.getUserAddressAdd(buyer, telephone, address, address2, address3, lng, lat,
                province,city,county,
                "","","","",new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A null response or body is reported as a network error before Gson is
                        // asked to parse it.
                        if (responseInfo == null || responseInfo.result == null) {
                            ToastUtil.showToast(AddAddressActivityV2.this, getResources().getString(R.string.Network_connection_error));
                            return;
                        }
                        AddAddressInfo response = new Gson().fromJson(responseInfo.result, AddAddressInfo.class);
                        // status minus 1 equal to zero means status is exactly 1, and the null
                        // check guards the unboxing; info must also be present because its id
                        // becomes the address id, e.g. 57 is sent as "57".
                        if(response.getStatus()!=null&&response.getStatus()-1==0&&response.getInfo()!=null){
                            changeAddress(response.getInfo().getId()+"");
                        }else{
                            // Any other status shows the error text the server returned.
                            ToastUtil.showToast(AddAddressActivityV2.this, response.getError());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(AddAddressActivityV2.this, getResources().getString(R.string.Network_connection_error));
                    }
                });
    }

    /**修改地址为新地址*/
    private void changeAddress(String addressId){
        // Second step of mode 2: links the order number to the freshly created address id; only a
        // status of 1 closes the screen.
        MineActions.changeOrderAddress(orderNo, addressId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("修改地址",responseInfo.result);
                CommonResponseBean bean = new Gson().fromJson(responseInfo.result, CommonResponseBean.class);
                if(bean!=null&&bean.getStatus()!=null&&bean.getStatus()-1==0){
                    ToastUtils.showShort(R.string.Modify_success);
                    finish();
                } else {
                    // When the body parses to nothing, the generic network error text is shown
                    // instead of a server message.
                    ToastUtil.showToast(AddAddressActivityV2.this, bean != null ? bean.getError() : getResources().getString(R.string.Network_connection_error));
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.eTag("修改地址",msg);
                ToastUtil.showToast(AddAddressActivityV2.this, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Same validation as addAddress, but it sends the existing id so the server updates that
     * record; success returns through onBackPressed.
     */
    private void modifyAddress() {
        buyer = et_buyer.getText().toString();
        telephone = et_phone.getText().toString();
        address = tv_address.getText().toString();
        address3 = et_house_number.getText().toString();
        address2 = et_detail_address.getText().toString();
        if (StringUtils.isEmpty(buyer)) {
            ToastUtil.showToast(this, getResources().getString(R.string.FeedBack_name));
            return;
        } else if (StringUtils.isEmpty(telephone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.FeedBack_phone));
            return;
        } else if (telephone.startsWith("1") && telephone.length() != 11) {
            ToastUtil.showToast(this, getResources().getString(R.string.please_enter_valid_number));
            return;
        } else if (StringUtils.isEmpty(address)) {
            ToastUtil.showToast(this, getResources().getString(R.string.Please_enter_address));
            return;
        }
        MineActions.getUserAddressModify(id, buyer, telephone, address, address2, address3, lng, lat,
                province,city,county,"","","","",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        CommonResponseBean bean = new Gson().fromJson(responseInfo.result, CommonResponseBean.class);
                        // Status 1 is success; any other value leaves the screen open and shows
                        // the server's error text.
                        if (1 == bean.getStatus()) {
                            onBackPressed();
                        } else {
                            ToastUtil.showToast(AddAddressActivityV2.this, bean.getError());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtil.showToast(AddAddressActivityV2.this, getResources().getString(R.string.Network_connection_error));

                    }
                });
    }

    /**
     * Deletes the address with the id loaded in mode 1; status 1 leaves the screen, any other
     * status shows the server's error.
     */
    private void deleteAddress() {
        MineActions.getUserAddressDelete(id, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CommonResponseBean bean = new Gson().fromJson(responseInfo.result, CommonResponseBean.class);
                if (1 == bean.getStatus()) {
                    onBackPressed();
                } else {
                    ToastUtil.showToast(AddAddressActivityV2.this, bean.getError());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast(AddAddressActivityV2.this, getResources().getString(R.string.Network_connection_error));
            }
        });
    }

    /**
     * Runs on the main thread, so it may touch the views directly; events with any other key are
     * ignored.
     */
    public void onEventMainThread(CommonEvent event) {
        if (event.getKey() == CommonEventKey.ADD_ADDRESS) {
            SiteBean bean = (SiteBean) event.getObj();
            if (bean != null) {
                tv_address.setText(bean.getAdress());
                // The detail field is overwritten only when ValidateUtil.isNotNull accepts the
                // snippet, so text the user already typed survives an empty snippet.
                if (ValidateUtil.isNotNull(bean.getSnippet())){
                    this.et_detail_address.setText(bean.getSnippet());
                }
                // String concatenation turns the coordinates into the text sent with add and
                // modify, e.g. 31.2 becomes "31.2".
                lat = bean.getLat() + "";
                lng = bean.getLng() + "";
                province=bean.getProvince();
                county=bean.getCounty();
                city=bean.getCity();
            }
        }
    }

    /**
     * 地理位置的逆编码
     *
     * @param latitude
     * @param longitude
     */
    private void getYouBian(Double latitude, Double longitude) {
        // Reverse geocoding: asks the platform Geocoder for at most one result at the given
        // coordinates.
        Geocoder mGeocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addrs = null;
        try {
            addrs = mGeocoder.getFromLocation(latitude, longitude, 1);
            if (ValidateUtil.isAbsList(addrs)) {
                Address address = addrs.get(0);
                //得到当前用户的国家
                String countryName = address.getCountryName();
                //得到当前用户的国家标志
                String countryCode = address.getCountryCode();
                //得到当前用户的省
                String adminArea = address.getAdminArea();
                // Province is the only value kept in a field; it passes through
                // sysCommon.convertSHENG first, and the other parts are only logged.
                if (ValidateUtil.isNotNull(adminArea)) {
                    province = sysCommon.convertSHENG(adminArea);
                }
                //得到当前用户的城市
                String locality = address.getLocality();
                String subAdminArea = address.getSubAdminArea();
                //得到当前用户的位置
                String featureName = address.getFeatureName();
                //邮政编码
                String postalCode = address.getPostalCode();
                // Address lines are read from index 0 until getAddressLine returns null.
                for (int i = 0; address.getAddressLine(i) != null; i++) {
                    String addressLine = address.getAddressLine(i);
                    System.out.println("addressLine=====" + addressLine);
                }
                LogUtils.eTag("解析的地址", "latitude is " + latitude + "\n" +
                        "longitude is " + longitude + "\n" +
                        "countryName is " + countryName + "\n" +
                        "countryCode is " + countryCode + "\n" +
                        "adminArea is " + adminArea + "\n" +
                        "locality is " + locality + "\n" +
                        "subAdminArea is " + subAdminArea + "\n" +
                        "featureName is " + featureName + "\n" +
                        "postalCode" + postalCode);
            }

        } catch (Exception e) {
            // Any failure, such as an IOException from the Geocoder, is caught here and leaves
            // province unchanged.
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        // Must run after setContentView, because each lookup searches the current layout.
        tv_back =  findViewById(R.id.tv_back);
        tv_main_title =  findViewById(R.id.tv_main_title);
        iv_main_right =  findViewById(R.id.iv_main_right);
        et_buyer =  findViewById(R.id.et_buyer);
        et_phone =  findViewById(R.id.et_phone);
        tv_address =  findViewById(R.id.tv_address);
        tv_main_right =  findViewById(R.id.tv_main_right);

        tv_city =  findViewById(R.id.tv_city);
        tv_school =  findViewById(R.id.tv_school);
        tv_No =  findViewById(R.id.tv_No);
        tv_room =  findViewById(R.id.tv_room);

        et_detail_address =  findViewById(R.id.et_detail_address);
        et_house_number =  findViewById(R.id.et_house_number);
        btn_ok =  findViewById(R.id.btn_ok);
        cb_status =  findViewById(R.id.cb_status);
        ll_set_address =  findViewById(R.id.ll_set_address);
        ll_address =  findViewById(R.id.ll_address);
        llBuzzcode = findViewById(R.id.ll_buzzcode);
        etBuzzcode = findViewById(R.id.et_buzzcode);

        // ll_address is not wired here; setView gives it its own listener after initData.
        tv_back.setVisibility(View.VISIBLE);
        tv_back.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        iv_main_right.setOnClickListener(this);
        ll_set_address.setOnClickListener(this);

        tv_city.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        tv_No.setOnClickListener(this);
        tv_room.setOnClickListener(this);
        tv_main_right.setOnClickListener(this);

        // 屏蔽回车键换行
        TextView.OnEditorActionListener mListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for plain IME actions, hence the check; consuming only Enter key
                // events keeps both text fields on one line while other actions keep their default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        };
        et_detail_address.setOnEditorActionListener(mListener);
        et_house_number.setOnEditorActionListener(mListener);
    }

    private void setView() {
        // Opens the map picker with an empty city, the current mode and the static coordinates
        // held by ManagementFragmentV2 converted to strings; the tv_city click sends the same
        // extras.
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAddressActivityV2.this, MapAddressSelectActivityV2.class);
                intent.putExtra("city", "");
                intent.putExtra("type", type);
                intent.putExtra("lat", ManagementFragmentV2.nowLat + "");
                intent.putExtra("lng", ManagementFragmentV2.nowLng + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Installs the no-op location callback before the form is filled.
        preLocation();
        sharePreferenceUtils = new SharePreferenceUtils(this);
        // getInt returns 0 when "type" is absent, which falls through to the default branch and
        // leaves the form empty.
        type = getIntent().getExtras().getInt("type");
        orderNo = getIntent().getStringExtra(EXTRA_CODE.ORDER_NO);
        switch (type) {
            case 1:
                // The key "addressBean" matches EXTRA_CODE.BEAN_ADDRESS; a missing bean leaves the
                // fields empty but still shows the delete controls.
                AddressListBean.DataBean bean = (AddressListBean.DataBean) getIntent().getSerializableExtra("addressBean");
                if (bean != null) {
                    id = bean.getId() + "";
                    et_buyer.setText(bean.getBuyer());
                    et_phone.setText(bean.getTelephone());
                    tv_address.setText(bean.getAddress());
                    et_detail_address.setText(bean.getAddress2());
                    et_house_number.setText(bean.getAddress3());

                    // The city, school, number and room views mirror the same bean values shown in
                    // the main fields.
                    tv_city.setText(bean.getCity());
                    tv_school.setText(bean.getAddress());
                    tv_No.setText(bean.getAddress3());
                    tv_room.setText(bean.getAddress2());
                    schoolId=bean.getAgentId()+"";
                    isDefault = bean.getIsDefault() + "";
                    city=bean.getCity();
                    province=bean.getProvince();
                    county=bean.getCounty();
                }
                iv_main_right.setVisibility(View.VISIBLE);
                tv_main_right.setVisibility(View.VISIBLE);
                // isDefault "1" marks the default address: the box is checked and locked so it
                // cannot be cleared here; "0" leaves it clickable, and any other value changes
                // neither.
                switch (isDefault) {
                    case "0":
                        cb_status.setClickable(true);
                        break;
                    case "1":
                        cb_status.setChecked(true);
                        cb_status.setClickable(false);
                        break;
                }
                // Keeping the bean's coordinates means an edit that never reopens the map picker
                // still sends the original location.
                if (bean != null) {
                    lat = bean.getLat() + "";
                    lng = bean.getLng() + "";
                }

                break;
            case 2:
                // Mode 2 hides the default-address row; address is still "" at this point, so
                // tv_school starts empty.
                tv_main_title.setText(R.string.Modify_Address);
                ll_set_address.setVisibility(View.GONE);
                tv_school.setText(address);
                break;
            default:
                break;
        }
        // Runs after the switch so the address row opens the map picker in both modes.
        setView();
    }

    /**
     * Every callback body is empty, so location and address results that LocationUtils delivers
     * are ignored on this screen.
     */
    private void preLocation() {
        // 地址通过经纬度解析关闭
        LocationUtils.getInstance(this).setAddressCallback(new LocationUtils.AddressCallback() {
            @Override
            public void onGetAddress(Address address) {
            }

            @Override
            public void onGetAddressFaild() {
            }

            @Override
            public void onGetLocation(double latitude, double longitude) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm: mode 1 submits an edit through modifyAddress, mode 2 creates and attaches
            // through addAddress, and any other mode does nothing.
            case R.id.btn_ok:
                switch (type) {
                    case 1:
                        iv_main_right.setVisibility(View.VISIBLE);
                        if (cb_status.isChecked()) {
                            modifyAddress();
                        } else {
                            modifyAddress();
                        }
                        break;
                    case 2:
                        addAddress();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            // The right icon and the right text both open the same confirmation dialog;
            // deleteAddress runs only when tv_ok is tapped.
            case R.id.iv_main_right:
                final AlertDialog dialog = new AlertDialog.Builder(this).create();//创建对话框
                // The content view is set after show() because AlertDialog builds its own content
                // when first shown, which would replace a layout set earlier.
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.getWindow().setContentView(R.layout.item_delete_address);
                dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAddress();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_main_right:
                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();//创建对话框
                dialog2.show();
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setCancelable(true);
                dialog2.getWindow().setContentView(R.layout.item_delete_address);
                dialog2.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                dialog2.getWindow().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAddress();
                        dialog2.dismiss();
                    }
                });
                break;
            // The row toggles the checkbox only while it is clickable, so a default address stays
            // checked.
            case R.id.ll_set_address:
                if (cb_status.isClickable()) {
                    cb_status.setChecked(!cb_status.isChecked());
                }
                break;
            case R.id.tv_No:
                // The number picker requires a school to be shown first; otherwise a toast asks
                // for one.
                if (!TextUtils.isEmpty(tv_school.getText())) {
                    getFloorNo("-1", "No");
                } else {
                    ToastUtil.showToast(this, "请先选择学校");
                }
                break;
            case R.id.tv_city:
                // Opens the map picker with the same extras as the address row in setView.
                Intent intent = new Intent(this, MapAddressSelectActivityV2.class);
                intent.putExtra("city", "");
                intent.putExtra("type", type);
                intent.putExtra("lat", ManagementFragmentV2.nowLat + "");
                intent.putExtra("lng", ManagementFragmentV2.nowLng + "");
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the reference EventBus holds to this activity, so no events reach it
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    private void getFloorNo(final String dataString, final String startStr) {
    }

    /**
     * Intent extra keys for this screen; initData reads ORDER_NO through this constant and reads
     * "type" and "addressBean" as string literals with the same values.
     */
    public class EXTRA_CODE {
        /**
         * 类型
         */
        public static final String S_TYPE = "type";
        public static final String ORDER_NO = "orderNo";
        public static final String BEAN_ADDRESS="addressBean";
    }
}
