/*
 * Shows a courier's list of grabbed orders, loaded from the server with pull-down refresh, pull-up
 * paging and, when the stored auto-refresh setting is "1", a poll every five seconds. Each list
 * response flows from getOrderList into dataBeanList. The list is then deduplicated by order
 * number, given shop-to-customer distances, scanned for sound alerts and handed to the adapter. A
 * search box filters the same list by telephone suffix into a second list. Row buttons either pull
 * or finish an order, and both reload the list on success. EventBus registration in onCreateView
 * is paired with unregistration in onDestroy, which also stops polling.
 */
package com.eltalin.postman.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.CollectionUtils;
import com.common.qrScanV2.CaptureActivity;
import com.common.sys.sysCommon;
import com.common.sys.sysCommonV2;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.bdsh.base.BaseFragment;
import com.eltalin.bdsh.bean.RefundOrderListBean;
import com.eltalin.bdsh.postman.bean.CommonRequestResultBean;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.DateTimeUtils;
import com.eltalin.bdsh.utils.DistributionUtils;
import com.eltalin.bdsh.utils.DoubleUtil;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.bdsh.utils.SysDBUtils;
import com.eltalin.bdsh.utils.ToastUtil;
import com.eltalin.postman.adapter.ZBIngOrderListAdapter;
import com.eltalin.postman.common.JumpActivityUtils;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.NavigationBarUtil;
import com.eltalin.postman.utils.OrderUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ZBIngOrderListFragmentV2 extends BaseFragment implements OnClickListener{

	//是否是配送中状态
	private String posting = "1";

	private View view;
	protected PullToRefreshListView lv_order;
	private TextView tv_code;
	protected List<DemandBean.DataBean> dataBeanList = new ArrayList<>();
	/**
	 * Only the parameterless getOrderList writes this, and startAuto logs it; loadMore uses a
	 * local variable of the same name instead.
	 */
	private Long createTime = 0L;//最新订单的创建时间
	/**
	 * Delay between polls in milliseconds, so 5000 means one poll every five seconds.
	 */
	private long refreshTimeSpace = 5000;
	private Handler handler = new Handler();
	protected ZBIngOrderListAdapter ingOrderListAdapter;
	private EditText pickUpCode;

	/**
	 * While false, refundOrderMap limits how often each order can raise the refund sound; when
	 * true, any refund-applying order raises it.
	 */
	private boolean refundSoundAll = false;
	// 重复的单子只播放三次
	private ConcurrentHashMap<String, Integer> refundOrderMap = new ConcurrentHashMap<>();

	private String postmanNewOrderSort = "0";//配送员接单页面订单排序方式

	private RelativeLayout rlContainer;
	/**
	 * lastMove* hold the previous raw pointer position so each move shifts the button by the delta
	 * only; startDown* keep the press origin so a tap can be told apart from a drag.
	 */
	private int lastMoveX;
	private int lastMoveY;
	private int startDownY;
	private int startDownX;
	/**
	 * Returned from onTouch; true after a drag consumes the release so the button's click listener
	 * does not also fire.
	 */
	private boolean isIntercept = false;
	private SharePreferenceUtils sharePreferenceUtils;
	private TextView tvDaodaCode;
	/**
	 * The popup and its open animation are built on first use and reused on every later toggle.
	 */
	private PopupWindow menuPopupWindow;
	private ValueAnimator menuAnimator;

	private FrameLayout llSearchOrder;
	private EditText etSearchOrder;
	private PullToRefreshListView lvOrderSearch;
	protected ZBIngOrderListAdapter searchOrderListAdapter;
	private List<DemandBean.DataBean> searchDataBeanList = new ArrayList<>();
	/**
	 * Read once in initView; "1" enables the search box, and getOrderList checks it again to
	 * refresh search results after each load.
	 */
	private String postManHasOrderSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			// When arguments are present they replace the default mode; the key constant is taken
			// from IngOrderListFragmentV2.
			posting = getArguments().getString(IngOrderListFragmentV2.EXTRA_CODE.S_POSTING);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_ing_order_list, container, false);

		// onCreateView can run again for the same fragment when its view is recreated, but
		// unregistration happens only in onDestroy, so this guard prevents a second registration.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// initView must run first because it binds the views that initData configures. initData
		// creates the adapter that the list callback notifies, so the first fetch has to come
		// last.
		initView();
		initData();
		getOrderList(false, 0L);
		return view;
	}

	private void initView() {
		sharePreferenceUtils = new SharePreferenceUtils(getActivity());
		tv_code = (TextView) view.findViewById(R.id.tv_code);
		rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
		lv_order = (PullToRefreshListView) view.findViewById(R.id.lv_order);
		pickUpCode = (EditText) view.findViewById(R.id.et_pick_up_code);
		// The pick-up code entry is hidden in in-delivery mode and stays visible in the other
		// mode.
		if(EXTRA_CODE_VALUE.IN_DELIVERY.equals(posting)){
			pickUpCode.setVisibility(View.GONE);
		}
		pickUpCode.clearFocus();


		// One empty view is shared by the main list and the search list.
		View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.pulltorefreshview_common_empty, null);
		lv_order.setEmptyView(emptyView);

		// The floating scan button starts hidden; a click on it opens the scanner in grab-order
		// mode.
		tv_code.setVisibility(View.GONE);
		tv_code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_GRAB_ORDER);

			}
		});
		// While dragging, the button is moved by the pointer delta and clamped inside rlContainer.
		// For example, with a container 1080 wide and a button 200 wide, a left edge of 950 gives
		// r = 1150 > 1080, so r becomes 1080 and l becomes 880.
		tv_code.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(final View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						lastMoveX = startDownX = (int) event.getRawX();
						lastMoveY = startDownY = (int) event.getRawY();
						isIntercept = false;
						break;
					case MotionEvent.ACTION_MOVE:
						int dX = (int) event.getRawX() - lastMoveX;
						int dY = (int) event.getRawY() - lastMoveY;

						int l = v.getLeft() + dX;
						int b = v.getBottom() + dY;
						int r = v.getRight() + dX;
						int t = v.getTop() + dY;
						//下面判断移动是否超出容器
						if (l < 0) {
							l = 0;
							r = l + v.getWidth();
						}
						if (r > rlContainer.getWidth()) {
							r = rlContainer.getWidth();
							l = r - v.getWidth();
						}
						if (t < 0) {
							t = 0;
							b = t + v.getHeight();
						}
						if (b > rlContainer.getHeight()) {
							b = rlContainer.getHeight();
							t = b - v.getHeight();
						}
						v.layout(l, t, r, b);

						lastMoveX = (int) event.getRawX();
						lastMoveY = (int) event.getRawY();
						break;
					// On release the button snaps to the nearer side edge by comparing its centre
					// with the container's centre. A centre at 600 in a 1080-wide container is at
					// least 540, so the button goes to the right edge.
					case MotionEvent.ACTION_UP:
						int currentL = v.getLeft();
						int currentR = v.getRight();
						int newL = currentL;
						int newR = currentR;
						if ((currentL + (v.getWidth() / 2)) >= (rlContainer.getWidth() / 2)) {
							newR = rlContainer.getWidth();
							newL = newR - v.getWidth();
						} else if ((currentL + (v.getWidth() / 2)) < (rlContainer.getWidth() / 2)) {
							newL = 0;
							newR = newL + v.getWidth();
						}

						// Any non-zero net movement counts as a drag, and returning true then
						// swallows the click. With zero movement, false is returned so onClick
						// runs; the snap animation starts in both cases.
						int dx = Math.abs((int)event.getRawX() - startDownX);
						int dy = Math.abs((int)event.getRawY() - startDownY);
						if (dx == 0 && dy == 0) {
							isIntercept = false;
						} else {
							isIntercept = true;
						}
						startFloatAnim(v, newL);
						break;
				}
				return isIntercept;
			}
		});

		tvDaodaCode = (TextView) view.findViewById(R.id.tv_daodaCode);
		String oneclickdelivery = SharePreferenceMethodUtils.getOneclickdelivery();

			// The arrival button appears only when the one-click delivery setting is "1" and the
			// fragment is in in-delivery mode.
			if("1".equals(oneclickdelivery) && ValidateUtil.isNotNull(posting) && EXTRA_CODE_VALUE.IN_DELIVERY.equals(posting)){
				tvDaodaCode.setVisibility(View.VISIBLE);

				tvDaodaCode.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						showMenuWindow();
					}
				});
			}

		llSearchOrder = (FrameLayout) view.findViewById(R.id.fl_searchOrder);
		etSearchOrder = (EditText) view.findViewById(R.id.et_searchOrder);
		lvOrderSearch = (PullToRefreshListView) view.findViewById(R.id.lv_order_search);
		lvOrderSearch.setEmptyView(emptyView);
		postManHasOrderSearch = SharePreferenceMethodUtils.getPostManHasOrderSearch();
		if(ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")){
			llSearchOrder.setVisibility(View.VISIBLE);

			lvOrderSearch.setEmptyView(emptyView);
		}

		etSearchOrder.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text restores the main list, and four or more characters switch to the
				// search list. One to three characters leave whichever list is already showing.
				// The length check counts untrimmed text, but the search uses the trimmed text.
				if(TextUtils.isEmpty(s)){
					lvOrderSearch.setVisibility(View.GONE);
					lv_order.setVisibility(View.VISIBLE);
				}else{
					if(s.length() >= 4){
						lvOrderSearch.setVisibility(View.VISIBLE);
						lv_order.setVisibility(View.GONE);
						searchOrder(s.toString().trim());
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Toggles the arrival menu: it closes the popup if it is showing, otherwise opens it with a
	 * scale animation beside the arrival button.
	 */
	private void showMenuWindow() {
		// Listeners and the scan-confirm visibility are set only when the popup is first built, so
		// a later change to that setting is not picked up.
		if(menuPopupWindow == null) {
			View contentView = getLayoutInflater().inflate(R.layout.window_menu, null);
			TextView tv_menuOne = (TextView) contentView.findViewById(R.id.tv_menuOne);
			TextView tv_menuTwo = (TextView) contentView.findViewById(R.id.tv_menuTwo);
			TextView tv_menuThree = (TextView) contentView.findViewById(R.id.tv_menuThree);

			String postmanHasScanConfirmDelivery = SharePreferenceMethodUtils.getPostmanHasScanConfirmDelivery();
			if ("1".equals(postmanHasScanConfirmDelivery))
				tv_menuOne.setVisibility(View.VISIBLE);
			tv_menuOne.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_ZBFINISH);
                    menuPopupWindow.dismiss();
				}
			});

			tv_menuTwo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
						allArrive();
					menuPopupWindow.dismiss();
				}
			});

			// Passing true makes the popup focusable; together with outside-touchable, a touch
			// outside the popup dismisses it.
			menuPopupWindow = new PopupWindow(contentView,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			menuPopupWindow.setOutsideTouchable(true);
		}

		if(menuPopupWindow.isShowing()){
			menuPopupWindow.dismiss();
		}else{
			if(menuAnimator == null){
				// Each opening scales the content from 0.1 to full size over 200 ms.
				menuAnimator = ValueAnimator.ofFloat(0.1f, 1);
				menuAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float v1 = (float) animation.getAnimatedValue();
						menuPopupWindow.getContentView().setScaleX(v1);
						menuPopupWindow.getContentView().setScaleY(v1);
					}
				});
				menuAnimator.setDuration(200);
			}
			menuAnimator.start();
			int navigationBarHeight = NavigationBarUtil.getNavigationBarHeightIfRoom(getContext());
			// Offsets are measured from the bottom-end corner. x is the distance from the
			// container's right edge to the button's left edge, and y is the distance from the
			// container's bottom to the button's top, plus the navigation bar height when present.
			menuPopupWindow.showAtLocation(rlContainer, Gravity.END | Gravity.BOTTOM, rlContainer.getWidth() - tvDaodaCode.getLeft(), rlContainer.getHeight() - tvDaodaCode.getTop() + navigationBarHeight);
		}
	}

	/**
	 * Sends a finish request for each order not excluded by status. When the arrivals check
	 * setting is "1", an order with coordinates must first be within the allowed distance of the
	 * courier's stored location.
	 */
	private void allArrive() {
		if(ValidateUtil.isAbsList(dataBeanList)){
			for(int i=0; i<dataBeanList.size();i++){
				// Because && binds tighter than ||, the group-state test applies only when posting
				// is "0". The other listed statuses are skipped in both modes, and status 23 is
				// skipped whenever its arrival time is zero or positive.
				if (dataBeanList.get(i).getGroupState() != null && dataBeanList.get(i).getGroupState() == 1 && posting.equals("0") || dataBeanList.get(i).getOrderStatus() == 8 || (23 == dataBeanList.get(i).getOrderStatus() && dataBeanList.get(i).getPostmanArrShopTime() == 0) ||
						56 == dataBeanList.get(i).getOrderStatus() || 66 == dataBeanList.get(i).getOrderStatus() || dataBeanList.get(i).getOrderStatus() == 77 || dataBeanList.get(i).getOrderStatus() == 21 ||
						(23 == dataBeanList.get(i).getOrderStatus() && dataBeanList.get(i).getPostmanArrShopTime() > 0) || 58 == dataBeanList.get(i).getOrderStatus()) {
					continue;
				}
				if("1".equals(SharePreferenceMethodUtils.getPostmanArrivals()) && dataBeanList.get(i).getLat() != null && dataBeanList.get(i).getLng() != null && dataBeanList.get(i).getLat() != 0 && dataBeanList.get(i).getLng() != 0){
					Double userLat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
					Double userLng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
					double distance = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(userLat, userLng), new NaviLatLng(dataBeanList.get(i).getLat(), dataBeanList.get(i).getLng())));
					String postman_arrivals_distance = SharePreferenceMethodUtils.getPostmanArrivalsDistance();
					// The stored distance setting is divided by 1000 before comparison, so "800"
					// gives 0.8. An empty or unparsable setting keeps 0.5.
					double target = 0.5;
					if (ValidateUtil.isNotNull(postman_arrivals_distance)) {
						try {
							target = Double.valueOf(postman_arrivals_distance) / 1000.0;
						} catch (Exception e) {

						}
					}
					// The first order out of range shows a toast and ends the whole loop; finish
					// requests already sent for earlier orders still go ahead.
					if (distance > target) {
						ToastUtil.showToast(getActivity(), getResources().getString(R.string.User_location_not_reached));
						return;
					}
				}
				doFinishOrder(dataBeanList.get(i).getOrderNo());
			}
		}
	}

	/**
	 * Animates the button's left edge to the target over 200 ms by calling layout directly. At the
	 * end, the position is written into new RelativeLayout margins so a later layout pass keeps
	 * the button where it was placed.
	 */
	private void startFloatAnim(final View target, int end){
		ValueAnimator animator = ValueAnimator.ofInt(target.getLeft(), end);
		animator.setDuration(200);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int left = (int) animation.getAnimatedValue();
				int right = left + target.getWidth();
				target.layout(left, target.getTop(), right, target.getBottom());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						target.getWidth(), target.getHeight());
				params.leftMargin = target.getLeft();
				params.topMargin = target.getTop();
				target.setLayoutParams(params);
			}
		});
		animator.start();
	}

	/**
	 * Rebuilds searchDataBeanList in place from orders whose telephone ends with the text; for
	 * example, "1234" matches "13800001234". The adapter holds that same list object, so
	 * notifyDataSetChanged is enough after the first search.
	 */
	private void searchOrder(String searchContent) {
		searchDataBeanList.clear();
		if(ValidateUtil.isAbsList(dataBeanList)){
			for(DemandBean.DataBean dataBean : dataBeanList){
				if(dataBean != null){
					if(ValidateUtil.isNotNull(dataBean.getTelephone()) && dataBean.getTelephone().endsWith(searchContent)){
						searchDataBeanList.add(dataBean);
					}
				}
			}
		}

		// The search adapter is created on the first search. Pulling is disabled on this list, and
		// row buttons follow the same status rule as the main list.
		if(searchOrderListAdapter == null){
			searchOrderListAdapter = new ZBIngOrderListAdapter(getActivity(), searchDataBeanList,
					new ZBIngOrderListAdapter.GrabOnClick() {
						@Override
						public void onClick(String id, int position) {
							if (searchDataBeanList.get(position).getOrderStatus() == 55 || searchDataBeanList.get(position).getOrderStatus() == 66 ||
									60 == searchDataBeanList.get(position).getOrderStatus()) {
								setStatus(id);
							} else {
								doFinishOrder(id);
							}
						}

						@Override
						public void onClick(String id, int position, int status) {

						}
					});
			lvOrderSearch.setAdapter(searchOrderListAdapter);
			lvOrderSearch.setMode(PullToRefreshBase.Mode.DISABLED);
			lvOrderSearch.onRefreshComplete();
			lvOrderSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (searchDataBeanList != null) {
						// Positions are shifted by one for the pull-to-refresh header row; rows
						// without an order number open nothing.
						if (searchDataBeanList.get(position - 1) != null) {
							String orderNo = searchDataBeanList.get(position - 1).getOrderNo();
							if (TextUtils.isEmpty(orderNo)) {
								return;
							}
							JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, null);
						}
					}
				}
			});
		}else{
			searchOrderListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Binds the main list to dataBeanList. A row button with status 55, 66 or 60 sends a pull
	 * request through setStatus; any other status finishes the order.
	 */
	protected void setAdapter(){
		ingOrderListAdapter = new ZBIngOrderListAdapter(getActivity(), dataBeanList,
				new ZBIngOrderListAdapter.GrabOnClick() {
			@Override
			public void onClick(String id, int position) {
				if(dataBeanList.get(position).getOrderStatus() == 55 || dataBeanList.get(position).getOrderStatus() == 66 ||
						60 == dataBeanList.get(position).getOrderStatus()){
					setStatus(id);
				}else{
					doFinishOrder(id);
				}
            }

            @Override
            public void onClick(String id, int position, int status) {

            }
        });
		lv_order.setAdapter(ingOrderListAdapter);
	}
	/**
	 * Shows a progress dialog and posts the pull request. A result status of 1 reloads the list
	 * from scratch; any other status shows the server's error. A network failure shows a
	 * connection error, and the dialog is hidden in every outcome.
	 */
	private void setStatus(String orderNo){
		sysCommonV2.showProgressDialog(getActivity());
		OrderActions.setZBOrderPull(orderNo, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				sysCommon.print(responseInfo.result.toString());
				CommonRequestResultBean responseBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				if(1 == responseBean.getStatus()){
					getOrderList(false, 0L);
				}else{
					ToastUtil.showToast(getActivity(), responseBean.getError());
				}
				sysCommonV2.hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException e, String s) {
				ToastUtil.showToast(getActivity(), getResources().getString(R.string.Network_connection_error));
				sysCommonV2.hideProgressDialog();
			}
		});
	}
	private void initData() {
		postmanNewOrderSort = SharePreferenceMethodUtils.getPostManNewOrderSort();
		setAdapter();

		// BOTH enables pull-down, which runs a full refresh, and pull-up, which loads the next
		// page.
		lv_order.setMode(PullToRefreshBase.Mode.BOTH);
		lv_order.onRefreshComplete();
		lv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refresh(refreshView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMore(refreshView);
			}
		});
		lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (dataBeanList != null) {
					if (dataBeanList.get(position - 1) != null) {
						String orderNo = dataBeanList.get(position - 1).getOrderNo();
						if (TextUtils.isEmpty(orderNo)) {
							return;
						}
						JumpActivityUtils.gotoOrderDetail(getActivity(), orderNo, null);
					}
				}
			}
		});

		// Orders already saved as refund-notified are seeded at the cap of 3, so they raise no
		// refund sound after the fragment is recreated.
		List<RefundOrderListBean> refundOrder = SysDBUtils.getInstance().getRefundOrder();
		if(ValidateUtil.isAbsList(refundOrder)){
			for(int i=0;i<refundOrder.size();i++){
				RefundOrderListBean bean = refundOrder.get(i);
				if(bean != null && !ValidateUtil.isNull(bean.getOrderNo())){
					refundOrderMap.put(bean.getOrderNo(), 3);
				}
			}
		}

		// On the keyboard's done action, non-empty text is sent as a pick-up code and a successful
		// pull reloads the list. Returning false leaves the action unconsumed.
		pickUpCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				switch (actionId) {
					case EditorInfo.IME_ACTION_DONE:
						String orderNo = pickUpCode.getText().toString();
						if(ValidateUtil.isNotNull(orderNo)){
							OrderUtil.pullOrderByCode(getActivity(), orderNo, new OrderUtil.UpdateStatusCallback() {
								@Override
								public void success() {
									getOrderList(false, 0L);
								}
							});
						}
						break;
					default:
						break;
				}
				return false;
			}
		});
	}

	/**
	 * When the result status is 1, reloads the list and posts FINISH_ORDER on the bus; this
	 * fragment's own event handler has no case for that key. A network failure only hides the
	 * dialog.
	 */
	private void doFinishOrder(final String orderNo) {
		sysCommonV2.showProgressDialog(getActivity());
		OrderActions.finishZBOrder(orderNo, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				CommonRequestResultBean requestResultBean = new Gson().fromJson(responseInfo.result, CommonRequestResultBean.class);
				if (1 == requestResultBean.getStatus()) {     //成功改变订单状态后

					refreshList();
					EventBus.getDefault().post(new CommonEvent(CommonEventKey.FINISH_ORDER));

					ToastUtil.showToast(getActivity(), getResources().getString(R.string.Identify_successful));
				} else {
					ToastUtil.showToast(getActivity(), requestResultBean.getError());
				}
				sysCommonV2.hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException e, String s) {
				sysCommonV2.hideProgressDialog();
			}
		});
	}

	/**
	 * Stops polling first so no timer fires during the request, then restarts it after either
	 * response when auto-refresh is "1". A time of 0 with isLoadMore false clears and replaces the
	 * list. A non-zero time keeps the list and puts the results in front, and load-more appends
	 * them.
	 */
	private synchronized void getOrderList(final boolean isLoadMore, final Long time) {
		stopAuto();
		OrderActions.getZBGrabListV2(isLoadMore?1:0, time + "", posting, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println("已抢订单" + responseInfo.result.toString());
				DemandBean fromJson = new Gson().fromJson(responseInfo.result, DemandBean.class);
				if (1 == fromJson.getStatus()) {
					if(!isLoadMore) {
						if (dataBeanList != null && dataBeanList.size() > 0 && time == 0) {
							dataBeanList.clear();
						}
					}
					if (fromJson.getData() != null && fromJson.getData().size() > 0) {
                        if(isLoadMore){
							dataBeanList.addAll(fromJson.getData());
						}else{
							dataBeanList.addAll(0, fromJson.getData());
						}
					}else{
						if(isLoadMore){
							ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_more));//提示没有更多
						}
					}
					// Deduplication keeps the first copy of each order number, so freshly
					// prepended copies replace older ones. For example, [B,A] plus a poll
					// returning [C,B] becomes [C,B,B,A] and then [C,B,A].
					clearRepeatOrder();
					juli();
					playRefundAndSureBySys();
					// clearRepeatOrder replaces the list object, so the adapter must be given the
					// new list before it is notified.
					ingOrderListAdapter.setmList(dataBeanList);
					ingOrderListAdapter.notifyDataSetChanged();
					// Reapplies any current search text so the search list reflects the new data.
					if(ValidateUtil.isNotNull(postManHasOrderSearch) && postManHasOrderSearch.equals("1")){
						String s = etSearchOrder.getText().toString();
						if(ValidateUtil.isNotNull(s)){
							searchOrder(s);
						}
					}

				}
				finishRefresh();
				if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
					startAuto();
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				finishRefresh();
				if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
					startAuto();
				}
			}
		});
	}

	/**
	 * Builds a new list with one entry per order number, dropping null entries and those with
	 * empty order numbers. The field then points to the new list, and list position order is
	 * preserved.
	 */
	private void clearRepeatOrder() {
		List<DemandBean.DataBean> newList = new ArrayList<>();
		List<String> idList = new ArrayList<>();
		if(!CollectionUtils.isEmpty(dataBeanList)){
			for(int i=0;i<dataBeanList.size();i++){
				DemandBean.DataBean model = dataBeanList.get(i);
				if(model == null || TextUtils.isEmpty(model.getOrderNo())){
					continue;
				}
				if(idList.contains(model.getOrderNo())){
					continue;
				}else{
					idList.add(model.getOrderNo());
					newList.add(model);
				}
			}
		}
		dataBeanList = newList;
	}

	/**
	 * The last item's creation time is the paging cursor; an empty list sends 0.
	 */
	private void loadMore(PullToRefreshBase<ListView> refreshView) {
		Long createTime = 0L;
		if(dataBeanList.size()>0){
			createTime = dataBeanList.get(dataBeanList.size()-1).getCreateTime();
		}
		getOrderList(true, createTime);
	}

	/**
	 * 计算距离
	 */
	private void juli() {
		if (dataBeanList != null && dataBeanList.size() > 0) {
			for (int i = 0; i < dataBeanList.size(); i++) {
				double s_lat = dataBeanList.get(i).getShopLat();
				double s_lng = dataBeanList.get(i).getShopLng();
				if (dataBeanList.get(i).getOrderType() == 3 && s_lat <= 0) {    //无店铺坐标时以当前位置计算
					s_lat = Double.parseDouble(SharePreferenceMethodUtils.getUserLat());
					s_lng = Double.parseDouble(SharePreferenceMethodUtils.getUserLng());
				}
				if (dataBeanList.get(i).getLat() == null || dataBeanList.get(i).getLng() == null) {
					continue;
				}
				double u_lat = dataBeanList.get(i).getLat();
				double u_lng = dataBeanList.get(i).getLng();
				double juli = DoubleUtil.changeDouble1(DistributionUtils.getDistance(new NaviLatLng(s_lat, s_lng), new NaviLatLng(u_lat, u_lng)));
				dataBeanList.get(i).setLength(juli);
			}
			ingOrderListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A pull-down always does a full reload with time 0, regardless of which item is newest.
	 */
	private void refresh(PullToRefreshBase<ListView> refreshView) {
		getOrderList(false, 0l);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Ends the pull indicator 100 ms later through the list's own message queue.
	 */
	private void finishRefresh() {
		lv_order.postDelayed(new Runnable() {
			@Override
			public void run() {
				lv_order.onRefreshComplete();
			}
		}, 100);
	}

	private void refreshList() {
		getOrderList(false, 0L);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopAuto();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread. GRAB_SUCCESS triggers a full reload, ORDER_AUTO_REFRESH re-reads
	 * the setting to start or stop polling, and logout stops polling.
	 */
	public void onEventMainThread(CommonEvent baseEvent) {
		switch (baseEvent.getKey()) {
			case CommonEventKey.GRAB_SUCCESS:
				getOrderList(false, 0L);
				break;
			case CommonEventKey.ORDER_AUTO_REFRESH:
				if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
					startAuto();
				} else {
					stopAuto();
				}
				break;
			case CommonEventKey.logout:               //停止自动刷新
				stopAuto();
				break;

		}
	}

	/**
	 * Without a stored access token, polling is stopped and no request is made. Otherwise it
	 * requests with time -1, replaces the whole list and records the first item's creation time.
	 * Unlike the paged version, it does not deduplicate or refresh search results. An exception in
	 * the callback skips the rest, including restarting the poll.
	 */
	private synchronized void getOrderList() {
		stopAuto();
		if (TextUtils.isEmpty(SharePreferenceMethodUtils.getShareAccessToken())) {
			return;
		}

		OrderActions.getZBGrabListV2(0, -1+"", posting, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					System.out.println("已抢最新订单:" + responseInfo.result);
					DemandBean fromJson = new Gson().fromJson(responseInfo.result, DemandBean.class);
					if (1 == fromJson.getStatus()) {
						dataBeanList.clear();
						if (fromJson.getData() != null && fromJson.getData().size() > 0) {
							createTime = fromJson.getData().get(0).getCreateTime();
							dataBeanList.addAll(0, fromJson.getData());
						}
						juli();
						playRefundAndSureBySys();
						ingOrderListAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.showToast(getActivity(), fromJson.getError());
					}
					if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
						startAuto();
					}
				}catch (Exception e){

				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				finishRefresh();
				if (SharePreferenceMethodUtils.getOrderAutoRefresh().equals("1")) {
					startAuto();
				}
			}
		});
	}

	/**
	 * 系统语音
	 * 退款语音
	 */
	private void playRefundAndSureBySys() {

		sysCommonV2.playSilentSoundReal();//一开始先播放静默音乐

		boolean isSet = false;
		boolean isRefresh = false;
		boolean isRefund = false;
		boolean isUrge = false;
		if(ValidateUtil.isAbsList(dataBeanList)) {
			for(int i=0;i < dataBeanList.size();i++){
				DemandBean.DataBean dataBean = dataBeanList.get(i);
				if(dataBean == null){
					continue;
				}
				// Treating both times as milliseconds, this is the time elapsed since the courier
				// confirmed the order.
				long distance = Long.parseLong(DateTimeUtils.timeStamp()) - dataBeanList.get(i).getPostmanSureTime();

				int agentPostmanOverTime = 35;
				int alertPostmanTime = 3;
				if(dataBeanList.get(i).getAgentPostmanOverTime() != null && dataBeanList.get(i).getAgentPostmanOverTime() > 0){
					agentPostmanOverTime = dataBeanList.get(i).getAgentPostmanOverTime();
				}
				if(dataBeanList.get(i).getAlertPostmanTime() != null && dataBeanList.get(i).getAlertPostmanTime() > 0){
					alertPostmanTime = dataBeanList.get(i).getAlertPostmanTime();
				}

				// Remaining time is the overtime limit (default 35 min) minus the elapsed time. An
				// alert is raised when it falls between 1 minute and the alert window (default 3
				// min). For example, with 33 min elapsed, 120000 ms remain, which lies within
				// 60000–180000.
				long r = agentPostmanOverTime*60*1000;
				long s = alertPostmanTime*60*1000;
				long l = r - distance ;
				if (l <= s && l >= 60*1000) {//60秒60000ms

					if (MyApplication.getInstance().getOutTimeOrderSet() == null) {
						HashSet<String> sureTimeOutSet = new HashSet<>();
						sureTimeOutSet.add(dataBean.getOrderNo());
						MyApplication.getInstance().setOutTimeOrderSet(sureTimeOutSet);
						SysDBUtils.getInstance().saveOutTimeOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
					} else {
						if (!MyApplication.getInstance().getOutTimeOrderSet().contains(dataBean.getOrderNo())) {
							MyApplication.getInstance().getOutTimeOrderSet().add(dataBean.getOrderNo());
							SysDBUtils.getInstance().saveOutTimeOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
						} else {
							// An order already timeout-alerted skips its refund, system-confirm
							// and urge checks for the rest of this pass.
							continue;
						}
					}
					isSet = true;
				}
				// The check 1 - x == 0 means the flag equals 1. Once one order sets isRefund,
				// later orders in the same pass are not counted.
				if (!isRefund && dataBean.getIsRefundApply() != null && 1 - dataBean.getIsRefundApply() == 0) {   // 退款提醒
					if (!refundSoundAll) {
						String orderNo = dataBean.getOrderNo();
						if (ValidateUtil.isNotNull(orderNo)) {
							if (refundOrderMap.containsKey(orderNo)) {
								Integer times = refundOrderMap.get(orderNo);
								if (times == null) {
									refundOrderMap.put(orderNo, 1);
									isRefund = true;
								}else if (times <= 2) {
									refundOrderMap.put(orderNo, times + 1);
									if (times + 1 > 2) {
										SysDBUtils.getInstance().saveRefundOrder(dataBean.getOrderNo(), dataBean.getCreateTime());//重复次数大于2次 存数据库
									}
									isRefund = true;
								}
							} else {
								refundOrderMap.put(orderNo, 1);
								isRefund = true;
							}
						}
					}else{
						isRefund = true;
					}
				}
				// Orders confirmed by the system raise the system sound once per new order number.
				if(dataBean.getPostmanSureBySys() != null && dataBean.getPostmanSureBySys() > 0){     // 系统推送接单提醒
					if(MyApplication.getInstance().getSysSureOrderSet() == null){
						HashSet<String> sureTimeOutSet = new HashSet<>();
						sureTimeOutSet.add(dataBean.getOrderNo());
						MyApplication.getInstance().setSysSureOrderSet(sureTimeOutSet);
						SysDBUtils.getInstance().saveSysSureOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
						isRefresh = true;
					}else{
						if(!MyApplication.getInstance().getSysSureOrderSet().contains(dataBean.getOrderNo())){
							MyApplication.getInstance().getSysSureOrderSet().add(dataBean.getOrderNo());
							SysDBUtils.getInstance().saveSysSureOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
							isRefresh = true;
						}
					}
				}

				// Orders with a positive urge time raise the urge sound once per new order number.
				if(dataBean.getUserUrgeTime() != null && dataBean.getUserUrgeTime() > 0L){
					if(MyApplication.getInstance().getUrgeTimeOrderSet() == null){
						HashSet<String> sureTimeOutSet = new HashSet<>();
						sureTimeOutSet.add(dataBean.getOrderNo());
						MyApplication.getInstance().setUrgeTimeOrderSet(sureTimeOutSet);
						SysDBUtils.getInstance().saveUrgeOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
						isUrge = true;
					}else{
						if(!MyApplication.getInstance().getUrgeTimeOrderSet().contains(dataBean.getOrderNo())){
							MyApplication.getInstance().getUrgeTimeOrderSet().add(dataBean.getOrderNo());
							SysDBUtils.getInstance().saveUrgeOrder(dataBean.getOrderNo(), dataBean.getCreateTime());
							isUrge = true;
						}else{
							continue;
						}
					}
				}
			}

			if(isSet){
				sysCommonV2.playTimeOutSound();//超时提醒
			}
			if(isRefund){
				sysCommonV2.playRefundSound();//退款提醒
			}
			if(isRefresh){
				sysCommonV2.playSystemSound();//系统新单提醒
			}
			if(isUrge){
				sysCommonV2.playUrgeOrderSound();//催单提醒
			}
		}
	}

	/**
	 * Removing callbacks before posting leaves only the poll queued here pending.
	 */
	private void startAuto() {
		System.out.println("开始刷新" + createTime);
		handler.removeCallbacks(runnable);
		// A list answer that arrives after the fragment left its activity starts no polling.
		if (getActivity() == null) {
			return;
		}
		handler.postDelayed(runnable, refreshTimeSpace);
	}

	public void stopAuto() {
		System.out.println("关闭刷新");
		handler.removeCallbacks(runnable);
	}

	/**
	 * Polls with the first item's creation time as the cursor, or 0 when the list is empty. Both
	 * postDelayed calls queue a run five seconds ahead; if the response arrives first, its
	 * startAuto clears them and queues a single run.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (dataBeanList.size() > 0 && dataBeanList.get(0) != null) {
					getOrderList(false, dataBeanList.get(0).getCreateTime());
				} else {
					getOrderList(false, 0L);
				}
				handler.postDelayed(this, refreshTimeSpace);
			} catch (Exception e) {

			}

			try {
				handler.postDelayed(this, refreshTimeSpace);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Values compared against posting: "1" is in delivery and "0" is picked up.
	 */
	public static class EXTRA_CODE_VALUE{
		public static String IN_DELIVERY = "1";
		public static String PICKED_UP = "0";
	}

	/**
	 * Argument key under which a mode value is passed.
	 */
	public static class EXTRA_CODE{
		public static String S_POSTING = "posting";
	}

	/**
	 * Required by the implemented OnClickListener interface; the views set up in this class use
	 * their own anonymous listeners.
	 */
	@Override
	public void onClick(View view) {

	}
}
