/*
 * Lets the user pick an address from places near a movable map center or from typed keyword
 * suggestions, then posts it as an ADD_ADDRESS event on EventBus and closes. onCreate reads the
 * start lat, lng and city from the intent, and setMap builds the map once location permission is
 * held. Camera moves and radio changes call doSearchQuery, whose asynchronous results reach
 * showLocationInfo; page 1 replaces myPoiItems and later pages append. Typing swaps the nearby
 * list for Inputtips suggestions, and a tapped suggestion is reverse geocoded for city, province
 * and county before posting.
 */
package com.eltalin.postman.activity.city;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.utils.JYMathDoubleUtils;
import com.common.utils.ValidateUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseActivity;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.bdsh.views.listview.PullToRefreshListView;
import com.eltalin.postman.adapter.LocationAdapter;
import com.eltalin.postman.adapter.SelectAddressPopAdapter;
import com.eltalin.postman.bean.SiteBean;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.tencent.qcloud.tim.uikit.component.video.util.CheckPermission;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MapAddressSelectActivityV2 extends BaseActivity implements AMap.OnCameraChangeListener{
	/**
	 * Coarse and fine location, both needed before setMap builds the map; requestPermissions and
	 * the permission retry in onRequestPermissionsResult both check this same pair.
	 */
	private static final String[] mPermissions = new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
	private RelativeLayout mContainerLayout;
	private TextView tv_search;
	private EditText et_search;
	private SharePreferenceUtils sharePreferenceUtils;
	private PullToRefreshListView myListView;
	private LocationAdapter locationAdapter;
	private AMap aMap;
	private MapView mapView;
	private LocationSource.OnLocationChangedListener mListener;
	private Marker locationMarker;
	private AMapLocation myAMapLocation;
	private RadioGroup rg_location;
	private ListView lv_city;
	private LinearLayout ll_content;
	private ImageView tv_back;
	// 门类查詢
	private PoiResult poiResult; // poi返回的结果
	/**
	 * Page number for the nearby search; radio changes and camera moves reset it to 1, and each
	 * pull-to-load-more increments it before searching.
	 */
	private int currentPage = 1;// 当前页面
	/**
	 * Pipe-separated POI category names passed as the type filter of every nearby PoiSearch.Query,
	 * so results are limited to these categories.
	 */
	private String ipoStr = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|"
			+ "生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|"
			+ "交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
	/**
	 * Holds the most recent query; onPoiSearched compares each result against it and drops results
	 * from any earlier search that arrive late.
	 */
	private PoiSearch.Query query;// Poi查询条件类
	private PoiSearch poiSearch;// POI搜索
	private List<PoiItem> poiItems;// poi数据
	/**
	 * Backing list of locationAdapter, rebuilt on page 1 and appended to on later pages; row
	 * clicks read from it.
	 */
	private List<PoiItem> myPoiItems;// poi数据
	/**
	 * Center of the nearby search, first taken from the intent and then overwritten by every
	 * camera move.
	 */
	private double lat = 0;
	private double lng = 0;
	/**
	 * Default city for keyword tips; onCreate overwrites it with the intent's city extra, which is
	 * null when that extra is absent.
	 */
	private String city = "北京";
	/**
	 * City name filled in by getCity's reverse geocode, with a trailing 市 or 省 removed; used as
	 * the city of the nearby POI query.
	 */
	private String nowCity;
	private LinearLayout.LayoutParams mParams;
	/**
	 * Read from the intent in initData with 1 as the fallback.
	 */
	private int type = 0;
	private LinearLayout llImportAddress, llTitleSetting;
	private Bundle mSaveInstanceState;
	private String isShowEgglaStyle;
	private LatLng target;
	private static final int PERMISSON_REQUESTCODE = 2222;
	/**
	 * Defaults to ADDRESS_SELECT when the intent extra is missing or empty.
	 */
	private String selectType = "";
	private Inputtips.InputtipsListener inputTipsListener = null;
	/**
	 * Shared by SelectAddressPopAdapter and the suggestion click handler, so it is cleared and
	 * refilled in place and never replaced.
	 */
	private List<SiteBean> siteBeanList = new ArrayList<>();
	private SelectAddressPopAdapter selectAddressPopAdapter = null;
	/**
	 * Created on the main thread, so onLoad runs on the UI thread even when message 10051 is sent
	 * from search callbacks.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 10051 is the only code handled; it ends the list's loading state after a
			// failed, empty or appended page.
			if (msg.what == 10051) {
				myListView.onLoad();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_address_select_v2);
		mSaveInstanceState = savedInstanceState;
		// Views must be found before initData and initListener, which attach listeners to them.
		initActivity(false);
		initView();
		initData();
		initListener();
		try {
			// Parse failures fall back to 0,0, which setMap then uses as the initial camera
			// target.
			lat = JYMathDoubleUtils.str2Double(getIntent().getStringExtra(EXTRA_CODE.S_LAT));
			lng = JYMathDoubleUtils.str2Double(getIntent().getStringExtra(EXTRA_CODE.S_LNG));
		} catch (Exception e) {
			lat = 0;
			lng = 0;
		}
		try {
			city = getIntent().getStringExtra(EXTRA_CODE.S_CITY);
		} catch (Exception e) {
		}
		// Runs after lat and lng are set because setMap centers the map on them.
		requestPermissions(savedInstanceState);
		String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
		// The background location prompt appears when the stored flag is null, "0" or "2", and not
		// for other values.
		if (ValidateUtil.isNull(isShowInternational)
				|| isShowInternational.equals("0")
				|| isShowInternational.equals("2")){
			checkBackLocationPermission();
		}
	}

	private void requestPermissions(Bundle savedInstanceState){
		String[] strings = mPermissions;
		// When permission is missing, the map is built later from onRequestPermissionsResult with
		// the saved bundle kept in mSaveInstanceState.
		if (!PermissionsUtil.hasPermission(this, strings)) {
			ActivityCompat.requestPermissions(this, strings, PERMISSON_REQUESTCODE);
		}else{
			setMap(savedInstanceState);
		}
	}

	private void checkBackLocationPermission(){
		// Background location is a separate permission only from Android 10 (Q), so older versions
		// skip the prompt entirely.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final String[] mBackGroundLocationPermissions = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
			if (!PermissionsUtil.hasPermission(this, mBackGroundLocationPermissions)
					&& !SharePreferenceMethodUtils.getIsShowBackLocationDialog()){
				AlertDialog.Builder ad = new AlertDialog.Builder(this);
				ad.setTitle(getResources().getString(R.string.notifyTitle));
				ad.setMessage(getResources().getString(R.string.No_BackLocation_Window_Permission));
				ad.setPositiveButton(getResources().getString(R.string.Go_To_Open), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SharePreferenceMethodUtils.putIsShowBackLocationDialog(true);
						PermissionsUtil.requestPermission(MapAddressSelectActivityV2.this, new PermissionListener() {
							@Override
							public void permissionGranted(String[] permissions) {

							}

							@Override
							public void permissionDenied(String[] permissions) {

							}
						}, mBackGroundLocationPermissions);
					}
				});
				ad.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharePreferenceMethodUtils.putIsShowBackLocationDialog(true);
						dialog.dismiss();
					}
				});
				ad.create().show();
			}
		}
	}

	private boolean isEgglaStyle(){
		// Null or empty gives false; otherwise true only for exactly "1".
		return TextUtils.isEmpty(isShowEgglaStyle) ? false : isShowEgglaStyle.equals("1") ? true : false;
	}

	private void getLatLngByCity(String cityName, final Bundle savedInstanceState){
		GeocodeSearch geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onGeocodeSearched(GeocodeResult result, int rCode) {

			}

			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
				String nowCity = result.getRegeocodeAddress().getCity();
				if (!TextUtils.isEmpty(nowCity)){
					// Removes a trailing 市 by comparing the last character, so "北京市" becomes "北京"
					// while a name without that suffix is kept.
					if ("市".equalsIgnoreCase(nowCity.substring(nowCity.length() - 1, nowCity.length()))) {
						nowCity = nowCity.substring(0, nowCity.length() - 1);
					}
				}
				String address = "";
				try {
					address = result.getRegeocodeAddress().getAois().get(0).getAoiName();// 获取离当前选中的位置最近的地址
				} catch (Exception e) {
					address = result.getRegeocodeAddress().getFormatAddress();// 有时候会没有小区，这里获取的是完整的地址（含具体的门牌号）
				}
				setMap(savedInstanceState);
			}
		});
		GeocodeQuery query = new GeocodeQuery(cityName, cityName);
		geocodeSearch.getFromLocationNameAsyn(query);
	}

	private void setMap(Bundle savedInstanceState){
		AMapOptions aMapOptions = new AMapOptions();
		LatLng latLng = new LatLng(lat, lng);
		// Camera starts at the intent coordinates with zoom 10, which setUpMap then changes to 14.
		aMapOptions.camera(new CameraPosition(latLng, 10f, 0f, 0f));
		mapView = new MapView(this, aMapOptions);
		mapView.onCreate(savedInstanceState);
		mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mContainerLayout.addView(mapView, mParams);
		// The AMap is configured and registered as camera listener only on the first call while
		// aMap is still null.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
			aMap.setOnCameraChangeListener(this);
		}
		// The center marker needs a loaded map, because its pixel position comes from projecting
		// the camera target to the screen.
		aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
			@Override
			public void onMapLoaded() {
				// 地图加载完成后在屏幕中心添加Marker
				addMarkerInScreenCenter();
			}
		});
	}

	/**
	 * 在屏幕中心添加一个Marker
	 */
	private void addMarkerInScreenCenter() {
		LatLng latLng = aMap.getCameraPosition().target;
		// Converting the camera target to screen pixels gives the map center, where the marker is
		// pinned.
		Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
		View view = LayoutInflater.from(this).inflate(R.layout.custom_info_window, null);
		Bitmap bitmap = convertViewToBitmap(view);
		locationMarker = aMap.addMarker(new MarkerOptions()
				.anchor(0.5f, 0.5f)
				.icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
		locationMarker.setObject("tag");
		//设置Marker在屏幕上,不跟随地图移动
		locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
		locationMarker.setZIndex(1);
	}

	/**
	 * view转换为bitmap
	 */
	public static Bitmap convertViewToBitmap(View view){
		// Measuring with UNSPECIFIED on both axes lets the view take its natural size, which
		// layout then applies before the drawing cache is built.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	@Override
	public void initView() {
		myListView = (PullToRefreshListView) findViewById(R.id.list);
		rg_location = (RadioGroup) findViewById(R.id.rg_location);
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_search = (TextView) findViewById(R.id.tv_search);
		et_search = (EditText) findViewById(R.id.et_search);
		lv_city = (ListView) findViewById(R.id.lv_city);
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		llImportAddress = (LinearLayout) findViewById(R.id.ll_import_address);
		llTitleSetting = (LinearLayout) findViewById(R.id.ll_title_setting);
		// Only pull-up loading is enabled; onLoadMore fetches the next page of the nearby search.
		myListView.setPullRefreshEnable(false);
		myListView.setPullLoadEnable(true);
		mContainerLayout = (RelativeLayout) findViewById(R.id.activity_location);
	}

	@Override
	public void initData() {
		// Calls getExtras directly, so the intent must carry extras for this line to run.
		type = getIntent().getExtras().getInt(EXTRA_CODE.S_TYPE, 1);
		sharePreferenceUtils = new SharePreferenceUtils(this);
		try {
			// Any exception or empty value falls back to ADDRESS_SELECT, so selectType is never
			// empty after this method.
			selectType = getIntent().getStringExtra(EXTRA_CODE.S_SELECT_TYPE);
		}catch (Exception e){
			selectType = EXTRA_SELECT_TYPE_CODE.ADDRESS_SELECT;
		}
		if (TextUtils.isEmpty(selectType)){
			selectType = EXTRA_SELECT_TYPE_CODE.ADDRESS_SELECT;
		}
	}

	private void initSearchListener(){
		if (et_search == null){

		}else {
			et_search.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Empty text shows the nearby-places content again; non-empty text hides it
					// and shows the suggestion list instead.
					if (TextUtils.isEmpty(et_search.getText().toString())){
						ll_content.setVisibility(View.VISIBLE);
						lv_city.setVisibility(View.GONE);
					}else {
						ll_content.setVisibility(View.GONE);
						lv_city.setVisibility(View.VISIBLE);
						// The tips listener and suggestion adapter are created on first use,
						// either here or from the search button.
						if (inputTipsListener == null){
							initInputTipsListener();
						}
						// The local variable named city holds the typed keyword, so the activity's
						// own city field has to be reached through
						// MapAddressSelectActivityV2.this.
						String city = s.toString().trim();
						if (!TextUtils.isEmpty(city)){
							tipsQuery(MapAddressSelectActivityV2.this.city, city);
						}
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
	}

	private void initInputTipsListener(){
		// The adapter and its click handler are set only once, while a new tips listener object is
		// created on every call.
		if (selectAddressPopAdapter == null){
			selectAddressPopAdapter = new SelectAddressPopAdapter(MapAddressSelectActivityV2.this, siteBeanList);
			lv_city.setAdapter(selectAddressPopAdapter);
			lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					SiteBean siteBean = siteBeanList.get(position);
					if (siteBean == null){
						return;
					}
					final SiteBean bean = siteBean;
					// Suggestions without coordinates are ignored, because the reverse geocode
					// below needs a point.
					if (siteBean.getLat() == null || siteBean.getLng() == null){
						return;
					}
					GeocodeSearch geocodeSearch = new GeocodeSearch(MapAddressSelectActivityV2.this);
					geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
						@Override
						public void onGeocodeSearched(GeocodeResult result, int rCode) {

						}

						@Override
						public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
							// On a failed or empty reverse geocode nothing is posted and the
							// screen stays open.
							if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
								return;
							}
							String nowCity = result.getRegeocodeAddress().getCity();
							if (!TextUtils.isEmpty(nowCity)){
								// Checks whether the last 市 is the final character; for "上海市" the
								// index 2 equals length minus one, so the suffix is cut to give
								// "上海". Without a city name, the province is used with a trailing
								// 省 removed the same way.
								int index = nowCity.lastIndexOf("市");
								int length = nowCity.length();
								int temp = length - 1;
								if((index - temp) == 0){
									nowCity = nowCity.substring(0, nowCity.length() - 1);
								}
							}else {
								nowCity = result.getRegeocodeAddress().getProvince();
								if (!TextUtils.isEmpty(nowCity)){
									int getProvince = nowCity.lastIndexOf("省");
									int length = nowCity.length();
									int temp = length - 1;
									if((getProvince - temp) == 0){
										nowCity = nowCity.substring(0, nowCity.length() - 1);
									}
								}
							}
							bean.setCity(nowCity);
							// Province and county are optional; an exception here still lets the
							// event post with the city already set.
							try {
								String province = result.getRegeocodeAddress().getProvince();
								if (!TextUtils.isEmpty(province)){
									int getProvince = province.lastIndexOf("省");
									int length = province.length();
									int temp = length - 1;
									if((getProvince - temp) == 0){
										province = province.substring(0, province.length() - 1);
									}
								}
								bean.setProvince(province);
								bean.setCounty(result.getRegeocodeAddress().getDistrict());
							} catch (Exception e) {

							}
							// The chosen SiteBean reaches the caller only through this EventBus
							// event, after which the screen closes.
							EventBus.getDefault().post(new CommonEvent(CommonEventKey.ADD_ADDRESS, bean));
							onBackPressed();
						}
					});
					LatLonPoint latLonPoint = new LatLonPoint(siteBean.getLat(), siteBean.getLng());
					// Reverse geocodes the suggestion's point with a 500 meter radius to get its
					// administrative names.
					geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP));// 异步反地理编码请求
				}
			});
		}
		inputTipsListener = new Inputtips.InputtipsListener() {
			@Override
			public void onGetInputtips(List<Tip> tipList, int rCode) {
				// Non-success codes leave the previous suggestions on screen.
				if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
					if (siteBeanList != null && siteBeanList.size() > 0){
						siteBeanList.clear();
					}
					if (tipList != null && tipList.size() > 0){
						for (int i = 0; i < tipList.size(); i++) {
							SiteBean siteBean = new SiteBean();
							siteBean.setName(tipList.get(i).getName());
							// A tip's district is stored as the city at this stage; a click later
							// replaces it with the reverse-geocoded city.
							siteBean.setCity(tipList.get(i).getDistrict());
							if (tipList.get(i).getPoint() != null){
								siteBean.setLat(tipList.get(i).getPoint().getLatitude());
								siteBean.setLng(tipList.get(i).getPoint().getLongitude());
							}
							siteBean.setAdress(tipList.get(i).getAddress());
							siteBeanList.add(siteBean);
						}
						// Refreshing in both branches makes an empty result clear the visible
						// list, since the list was emptied above.
						selectAddressPopAdapter.notifyDataSetChanged();
					}else {
						selectAddressPopAdapter.notifyDataSetChanged();
					}
				}
			}
		};
	}

	/**
	 * 搜索city的数据
	 */
	private void tipsQuery(String city, String keyWords){
		// The city name gets 市 appended, and with city limit off the results may come from outside
		// that city.
		InputtipsQuery inputtipsQuery = new InputtipsQuery(keyWords, city + "市");//第二个参数表示搜索城市，也可以是城市code
		inputtipsQuery.setCityLimit(false);//不限制在当前城市
		Inputtips inputtips = new Inputtips(this, inputtipsQuery);
		inputtips.setInputtipsListener(inputTipsListener);
		inputtips.requestInputtipsAsyn();
	}

	public void initListener() {
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MapAddressSelectActivityV2.this.onBackPressed();
			}
		});
		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The search button uses the same lazy setup and the activity's city as the text
				// watcher.
				if (inputTipsListener == null){
					initInputTipsListener();
				}
				String search = et_search.getText().toString().trim();
				if (!TextUtils.isEmpty(search)) {
					tipsQuery(city, search);
				}
			}
		});
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				SiteBean siteBean = new SiteBean();
				try {
					// Row i maps to myPoiItems index i - 1; a row with no matching item, such as i
					// = 0 giving index -1, throws and the catch returns without posting anything.
					String nowCity = myPoiItems.get(i - 1).getCityName();
					if (!TextUtils.isEmpty(nowCity)){
						int index = nowCity.lastIndexOf("市");
						int length = nowCity.length();
						int temp = length - 1;
						// Same suffix rule as the suggestion path: a trailing 市 is removed, and
						// without a city the province minus a trailing 省 is used.
						if((index - temp) == 0){
							nowCity = nowCity.substring(0, nowCity.length() - 1);
						}
					}else {
						nowCity = myPoiItems.get(i - 1).getProvinceName();
						if (!TextUtils.isEmpty(nowCity)){
							int getProvince = nowCity.lastIndexOf("省");
							int length = nowCity.length();
							int temp = length - 1;
							if((getProvince - temp) == 0){
								nowCity = nowCity.substring(0, nowCity.length() - 1);
							}
						}
					}

					siteBean.setLng(myPoiItems.get(i - 1).getLatLonPoint().getLongitude());
					siteBean.setLat(myPoiItems.get(i - 1).getLatLonPoint().getLatitude());
					// The POI title fills both address and name, and the snippet carries the
					// street-level detail.
					siteBean.setAdress(myPoiItems.get(i - 1).getTitle());
					siteBean.setCity(nowCity);
					siteBean.setSnippet(myPoiItems.get(i - 1).getSnippet());
					siteBean.setName(myPoiItems.get(i - 1).getTitle());
					String province = myPoiItems.get(i - 1).getProvinceName();
					if (!TextUtils.isEmpty(province)){
						int getProvince = province.lastIndexOf("省");
						int length = province.length();
						int temp = length - 1;
						if((getProvince - temp) == 0){
							province = province.substring(0, province.length() - 1);
						}
					}
					siteBean.setProvince(province);
					siteBean.setCounty(myPoiItems.get(i - 1).getAdName());
				} catch (Exception E) {
					return;
				}
				EventBus.getDefault().post(new CommonEvent(CommonEventKey.ADD_ADDRESS, siteBean));
				onBackPressed();
			}
		});
		myListView.setXListViewListener(new PullToRefreshListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Pull-to-refresh is disabled in initView, so this only ends the loading
				// indicator.
				myListView.onLoad();
			}

			@Override
			public void onLoadMore() {
				// Page type 2 makes showLocationInfo append the new page to the existing list
				// instead of replacing it.
				currentPage++;
				// The checked radio button selects the search keyword: empty for all, or 写字楼, 小区
				// or 学校; if none matches, no search runs.
				if (rg_location.getCheckedRadioButtonId() == R.id.rb_all) {
					doSearchQuery("", currentPage, 2);
				} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xzl) {
					doSearchQuery("写字楼", currentPage, 2);
				} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xq) {
					doSearchQuery("小区", currentPage, 2);
				} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_school) {
					doSearchQuery("学校", currentPage, 2);
				}
			}
		});
		rg_location.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Changing the category always restarts from page 1 with page type 1, so the list
				// is rebuilt.
				if (checkedId == R.id.rb_all) {
					currentPage = 1;
					doSearchQuery("", currentPage, 1);
				} else if (checkedId == R.id.rb_xzl) {
					currentPage = 1;
					doSearchQuery("写字楼", currentPage, 1);
				} else if (checkedId == R.id.rb_xq) {
					currentPage = 1;
					doSearchQuery("小区", currentPage, 1);
				} else if (checkedId == R.id.rb_school) {
					currentPage = 1;
					doSearchQuery("学校", currentPage, 1);
				}
			}
		});
		initSearchListener();
	}

	private void setUpMap() {
		setUpLocationStyle();
		aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
		// 设置默认定位按钮
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);// false，屏幕中不会有+/-号按钮
		// The location layer is turned on only when the intent carries a select type extra.
		if (getIntent().getStringExtra(EXTRA_CODE.S_SELECT_TYPE) != null) {
			aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

		}
		// Runs one second after map setup and searches the first page when no location is cached
		// yet or the application's location differs from the cached one.
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				currentPage = 1;
				if (myAMapLocation == null) {
					myAMapLocation = ((MyApplication) getApplication()).myAMapLocation;

					if (rg_location.getCheckedRadioButtonId() == R.id.rb_all) {
						doSearchQuery("", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xzl) {
						doSearchQuery("写字楼", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xq) {
						doSearchQuery("小区", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_school) {
						doSearchQuery("学校", currentPage, 1);
					}
				} else if (myAMapLocation.getLatitude() != ((MyApplication) getApplication()).myAMapLocation
						.getLatitude()
						|| myAMapLocation.getLongitude() != ((MyApplication) getApplication()).myAMapLocation
						.getLongitude()) {
					myAMapLocation = ((MyApplication) getApplication()).myAMapLocation;

					if (rg_location.getCheckedRadioButtonId() == R.id.rb_all) {
						doSearchQuery("", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xzl) {
						doSearchQuery("写字楼", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xq) {
						doSearchQuery("小区", currentPage, 1);
					} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_school) {
						doSearchQuery("学校", currentPage, 1);
					}
				}
				// Pushes the application's stored location to the map location listener when one
				// is set.
				if (mListener != null){
					mListener.onLocationChanged(((MyApplication) getApplication()).myAMapLocation);
				}
			}
		}, 1000);
	}

	private void setUpLocationStyle() {
		// 自定义系统定位蓝点
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		// 自定义精度范围的圆形边框宽度
		myLocationStyle.strokeWidth(0);
		// 设置圆形的填充颜色
		myLocationStyle.radiusFillColor(0);
		// 设置定位的间隔，单位毫秒
		myLocationStyle.interval(200000L);
		// Auto-location repeats every 200000 ms, and the default accuracy circle is hidden by zero
		// stroke width and a zero fill color.
		myLocationStyle.myLocationType(4);
		// 自定义定位蓝点图标
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gps_point));
		myLocationStyle.showMyLocation(true);
		// 将自定义的 myLocationStyle 对象添加到地图上
		aMap.setMyLocationStyle(myLocationStyle);
	}
	/**
	 * Starts an asynchronous reverse geocode of the current lat and lng; nowCity is set only when
	 * the success callback arrives.
	 */
	private void getCity() {
		GeocodeSearch geocodeSearch = new GeocodeSearch(MapAddressSelectActivityV2.this);
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
				if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
					return;
				}
				nowCity = result.getRegeocodeAddress().getCity();
				if (!TextUtils.isEmpty(nowCity)){
					int index = nowCity.lastIndexOf("市");
					int length = nowCity.length();
					int temp = length - 1;
					// Same rule as elsewhere: a trailing 市 is stripped, and without a city the
					// province minus a trailing 省 is stored.
					if((index - temp) == 0){
						nowCity = nowCity.substring(0, nowCity.length() - 1);
					}
				}else {
					nowCity = result.getRegeocodeAddress().getProvince();
					if (!TextUtils.isEmpty(nowCity)){
						int getProvince = nowCity.lastIndexOf("省");
						int length = nowCity.length();
						int temp = length - 1;
						if((getProvince - temp) == 0){
							nowCity = nowCity.substring(0, nowCity.length() - 1);
						}
					}
				}
			}

			@Override
			public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

			}
		});
		LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP));// 异步反地理编码请求

	}
	/**
	 * tag is the keyword from the radio selection, and pageType2Show of 1 rebuilds the list while
	 * 2 appends.
	 */
	private void doSearchQuery(String tag, int currentPage, final int pageType2Show) {
		// getCity returns at once, and its result updates nowCity only after its callback runs.
		getCity();
		query = new PoiSearch.Query(tag, ipoStr, nowCity);
		// Pages hold at most 20 items, and pageNum selects which page to fetch.
		query.setPageSize(20);// 设置每页最多返回多少条poiitem
		query.setPageNum(currentPage);// 设置查询页码

		final LatLonPoint lpPoint = new LatLonPoint(lat, lng);

		poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(PoiResult result, int rcode) {
				if (rcode == AMapException.CODE_AMAP_SUCCESS) {
					if (result != null && result.getQuery() != null) {// 搜索poi的结果
						// Results for any query other than the latest one are dropped, so a slower
						// earlier search cannot overwrite newer results.
						if (result.getQuery().equals(query)) {// 是否是同一条
							poiResult = result;
							poiItems = poiResult.getPois();// 取得poiitem数据
							List<SuggestionCity> suggestionCities = poiResult
									.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

							if (poiItems != null && poiItems.size() > 0) {
								showLocationInfo(pageType2Show, poiItems);

							} else {
								// An empty first page still replaces the list so old places
								// vanish; an empty later page only ends the loading indicator.
								if (pageType2Show == 1) {
									showLocationInfo(pageType2Show, new ArrayList<PoiItem>());
								} else {
									myHandler.obtainMessage(10051).sendToTarget();
								}
								if (suggestionCities != null) {
									suggestionCities.size();
								}
							}
						}
					} else {
						// A null result or missing query shows a toast and ends the loading
						// indicator.
						ToastUtil.showToast(MapAddressSelectActivityV2.this, "附近无数据");
						myHandler.obtainMessage(10051).sendToTarget();
					}
				} else {
					myHandler.obtainMessage(10051).sendToTarget();
				}
			}

			@Override
			public void onPoiItemSearched(PoiItem arg0, int arg1) {
			}
		});
		// 第一个参数表示点坐标；第二个参数表示范围半径（单位：米）；第三个参数表示搜索区域，true表示圆形区域，false表示矩形区域
		poiSearch.setBound(new PoiSearch.SearchBound(lpPoint, 5000, true));
		poiSearch.searchPOIAsyn();// 异步搜索
	}


	/**
	 * 显示地址信息
	 *
	 */
	private void showLocationInfo(int pageType, List<PoiItem> dataItems) {
		// Page 1 builds a new list and adapter; other page types append to myPoiItems and need the
		// adapter from an earlier page 1.
		if (pageType == 1) {
			myPoiItems = new ArrayList<PoiItem>();
			for (PoiItem item : dataItems) {
				myPoiItems.add(item);
			}
			locationAdapter = new LocationAdapter(this, myPoiItems);
			myListView.setAdapter(locationAdapter);
		} else {
			for (PoiItem item : dataItems) {
				myPoiItems.add(item);
			}
			locationAdapter.notifyDataSetChanged();
			// Ends the load-more indicator once appended items are shown.
			myHandler.obtainMessage(10051).sendToTarget();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null){
			// mapView is created only after permission is granted, so it may still be null here.
			mapView.onDestroy();
		}
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		// Every camera move updates lat and lng and resets the page, so later searches use the new
		// map center.
		target = cameraPosition.target;
		lat = 0;
		lng = 0;
		lat = target.latitude;
		lng = target.longitude;
		currentPage = 1;
		// A search runs here only on the first move, when no location is cached, or when the
		// application's location differs from the cached one; other moves change lat and lng
		// without searching.
		if (myAMapLocation == null) {
			myAMapLocation = ((MyApplication) getApplication()).myAMapLocation;
			if (rg_location.getCheckedRadioButtonId() == R.id.rb_all) {
				doSearchQuery("", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xzl) {
				doSearchQuery("写字楼", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xq) {
				doSearchQuery("小区", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_school) {
				doSearchQuery("学校", currentPage, 1);
			}
		} else if (myAMapLocation.getLatitude() != ((MyApplication) getApplication()).myAMapLocation
				.getLatitude()
				|| myAMapLocation.getLongitude() != ((MyApplication) getApplication()).myAMapLocation
				.getLongitude()) {
			myAMapLocation = ((MyApplication) getApplication()).myAMapLocation;

			if (rg_location.getCheckedRadioButtonId() == R.id.rb_all) {
				doSearchQuery("", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xzl) {
				doSearchQuery("写字楼", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_xq) {
				doSearchQuery("小区", currentPage, 1);
			} else if (rg_location.getCheckedRadioButtonId() == R.id.rb_school) {
				doSearchQuery("学校", currentPage, 1);
			}
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode != PERMISSON_REQUESTCODE) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else {
			// When the dialog result is not fully granted, the helper library asks once more; a
			// later grant builds the map and a denial leaves it unbuilt.
			if (CheckPermission.verifyPermissions(grantResults)) {
				setMap(mSaveInstanceState);
			} else {
				PermissionsUtil.requestPermission(this, new PermissionListener() {
					@Override
					public void permissionGranted(String[] permissions) {
						setMap(mSaveInstanceState);
					}

					@Override
					public void permissionDenied(String[] permissions) {

					}
				}, mPermissions);
			}
		}
	}

	/**
	 * Intent extra keys read by onCreate, initData and setUpMap.
	 */
	public class EXTRA_CODE {
		public final static String S_TYPE = "type";
		public final static String S_LAT = "lat";
		public final static String S_LNG = "lng";
		public final static String S_CITY = "city";
		public final static String S_SELECT_TYPE = "selectType";
	}

	/**
	 * Allowed values for the selectType extra; ADDRESS_SELECT is the default used in initData.
	 */
	public class EXTRA_SELECT_TYPE_CODE {
		public final static String ADDRESS_SELECT = "address_select";
		public final static String ADDRESS_WEBVIEW = "address_webview";
		public final static String ADDRESS_ADD = "address_add";
	}
}
