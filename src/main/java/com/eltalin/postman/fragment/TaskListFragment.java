/*
 * Shows a driver's order lists as swipeable pages under a title indicator, with red badges fed by
 * a polled order-count request. onCreateView registers with EventBus and finds the views; initData
 * then builds the tab titles and page fragments from stored preferences and the system version,
 * binds them to the ViewPager and indicator, and starts a repeating count request on a main-looper
 * handler. As the indicator builds each title it stores that title's badge TextView in bridges by
 * tab index, and the count callback writes into those badges. When sysVersion is 3, a draggable
 * code button snaps to the nearer side edge. A settings event can add a refund page, onResume and
 * visibility changes show one-shot notices from stored flags, and onDestroy unregisters and stops
 * polling.
 */
package com.eltalin.postman.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.qrScanV2.CaptureActivity;
import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.google.gson.Gson;
import com.eltalin.bdsh.api.OrderActions;
import com.eltalin.bdsh.bean.O2OOrderNum;
import com.eltalin.bdsh.postman.bean.DemandBean;
import com.eltalin.bdsh.postman.fragment.homefragment.HomeFragmentAdapter;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.activity.MissionMapActivity;
import com.eltalin.postman.activity.OngoingOrderMapActivity;
import com.eltalin.postman.common.WebViewUtils;
import com.eltalin.postman.utils.CaptureUtil;
import com.eltalin.postman.utils.GetTextUtil;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 类说明 ：
 * 任务列表
 */
public class TaskListFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; initView looks up every child from it, so it must be assigned
     * before initView runs.
     */
    private View view;
    private ViewPager vp_content1;
    private MagicIndicator midCategory;
    private ImageView iv_map;
    /**
     * Equal to 1 for the three-tab line-car layout; read once in initData and checked again in the
     * count callback to choose badge indices.
     */
    private int useLineCarStyle;
    private TextView tv_not_sound;
    private SharePreferenceUtils sharePreferenceUtils;
    /**
     * Tab titles in page order. They must stay aligned with fragments, because clicking title i
     * selects pager item i.
     */
    private ArrayList<String> indefatorDatas;
    private HomeFragmentAdapter homeFragmentAdapter;
    private TextView tv_code;
    private RelativeLayout rlContainer;//装浮动布局的容器
    /**
     * Raw screen coordinates of the touch-down; compared with the release point to tell a tap from
     * a drag.
     */
    private int startDownX;
    /**
     * Raw X of the previous touch event; each move shifts the button by the change since this
     * point, not since the touch-down.
     */
    private int lastMoveX;
    private int startDownY;
    private int lastMoveY;
    /**
     * Returned from the code button's onTouch. Returning true on release consumes the event, so
     * the view's click handling never runs after a drag.
     */
    private boolean isIntercept;
    private ImageView imgTaskMap;
    /**
     * Recreated on every tap of imgTaskMap; kept in a field so the route-planning callback can
     * dismiss it.
     */
    private PopupWindow mPopWindow;

    /**
     * Bound to the main looper, so runnable and its count request are started on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling poll: each run requests counts and then queues itself again.
     */
    private Runnable runnable = new Runnable() {//定时刷新订单数量

        public void run() {
            getOrderNum();
            // The next run is queued from inside this run, so polling repeats every 2000 ms until
            // stopAuto() removes the pending callback.
            handler.postDelayed(this, 2*1000);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        view = inflater.inflate(R.layout.fragment_task_list, container, false);
        // This registration is paired with the unregister in onDestroy(). Events for this fragment
        // arrive through onEventMainThread(). A view created again for the same fragment finds it
        // registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must come first: initData changes the visibility of iv_map and tv_code, which
        // are null until initView assigns them.
        initView();
        initData();
        // the settings' answer may have stored the refund flag (and posted 98) before this subscribed
        onEventMainThread(new CommonEvent(CommonEventKey.SYS_SETTINGS_MOBILE_LOAD));
        return view;
    }

    /**
     * Looks up the views and sets the sound-hint text from a stored flag; a null flag or any value
     * other than "1" hides it.
     */
    private void initView() {
        vp_content1=view.findViewById(R.id.vp_content1);
        midCategory=view.findViewById(R.id.mid_category);
        iv_map=view.findViewById(R.id.iv_map);
        tv_not_sound=view.findViewById(R.id.tv_not_sound);
        String hasLaiDanTextTrip = SharePreferenceMethodUtils.getHasLaiDanTextTrip();
        if(ValidateUtil.isNotNull(hasLaiDanTextTrip)&&hasLaiDanTextTrip.equals("1")){
            tv_not_sound.setVisibility(View.VISIBLE);
        }else{
            tv_not_sound.setVisibility(View.GONE);
        }
        tv_code = view.findViewById(R.id.tv_code);
        rlContainer = view.findViewById(R.id.rl_container);
        imgTaskMap = view.findViewById(R.id.img_taskMap);
    }

    /**
     * Slides target horizontally from its current left edge to x over 200 ms. Each frame calls
     * layout() directly and keeps the top edge and width. When the animation ends, the final
     * position is written into layout params.
     */
    private void startFloatAnim(final View target, final int x) {
        ValueAnimator va = ValueAnimator.ofInt(target.getLeft(), x);
        va.setDuration(200);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int l = (int) animation.getAnimatedValue();

                // Right is derived as l plus the width, so the button keeps its size while moving.
                target.layout(l, target.getTop(), l + target.getWidth(),
                        target.getBottom());
            }
        });
        va.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // layout() alone is undone by the next layout pass of the parent. Storing the
                // final left and top as margins keeps the button where it stopped.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        target.getWidth(), target.getHeight());
                layoutParams.leftMargin = target.getLeft();
                layoutParams.topMargin = target.getTop();
                target.setLayoutParams(layoutParams);
            }
        });
        va.start();
    }
    /**
     * Page fragments in tab order, handed to HomeFragmentAdapter; the refund event can append one
     * more later.
     */
    List<Fragment> fragments=new ArrayList<>();
    private void initData() {
        // Cleared so that initData running again for a recreated view starts from an empty page
        // list.
        fragments.clear();
        sharePreferenceUtils=new SharePreferenceUtils(getActivity());
        useLineCarStyle = SharePreferenceMethodUtils.getUseLineCarStyle();
        indefatorDatas = new ArrayList<>();

        // Builds the titles. The line-car style gets three. Otherwise there are four, plus a
        // leading shop tab for a shop group when sysVersion is not 3. Example: shop group with
        // sysVersion 2 gives five titles, with the new-task tab at index 1.
        if(1==useLineCarStyle){
            indefatorDatas.add(getResources().getString(R.string.new_orders));//下单
            indefatorDatas.add(getResources().getString(R.string.Pick_up_customers));//接客
            indefatorDatas.add(getResources().getString(R.string.Send_customers));//送客
            iv_map.setVisibility(View.GONE);
        }else{
            int sysVersion = SysMetaDataUtils.getSysVersion(getActivity());
            // 3-sysVersion!=0 is true for every sysVersion except 3.
            if(SharePreferenceMethodUtils.getIsShopGroup().equals("1")&&3-sysVersion!=0){//坐拼版不加xxx（店铺名称）订单列表tab
                // 增加商城共享订单列表的显示(位于第一个tab)
                indefatorDatas.add(getResources().getString(R.string.orderlist_shop));
            }
            indefatorDatas.add(getResources().getString(R.string.new_task));//准备订单
            indefatorDatas.add(getResources().getString(R.string.pick_up));//接单
            indefatorDatas.add(getResources().getString(R.string.in_distribution));//配送中
            indefatorDatas.add(getResources().getString(R.string.complete));//完成
            String isShowInternational = SharePreferenceMethodUtils.getIsShowInternational();
            if (ValidateUtil.isNotNull(isShowInternational) && isShowInternational.equals("1")){
                iv_map.setVisibility(View.GONE);
            }else{
                iv_map.setVisibility(View.GONE);//配送中地图 及显示
            }
        }
        // The indicator takes its count from indefatorDatas alone, so the titles must be complete
        // before this call.
        initIndicator(indefatorDatas);
        // Fetches counts at once; startAuto then delays the first repeat by 3 s, after which it
        // repeats every 2 s.
        getOrderNum();
        startAuto();//获取订单数量
        // sysVersion 3 uses the ZB list fragments and the draggable code button. Any other version
        // uses the standard lists and the task-map icon.
        if(3-SysMetaDataUtils.getSysVersion(getActivity())==0){//坐拼版本
            tv_code.setVisibility(View.VISIBLE);
            // Opens the scanner in grab-order mode. This click handling runs only when the touch
            // listener returned false on release, that is, for a tap without movement.
            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CaptureUtil.gotoCapture(getActivity(), CaptureActivity.EXTRA_CODE_VALUE.TYPE_GRAB_ORDER);
                }
            });

            // Lets the code button be dragged inside rlContainer and snapped to the left or right
            // edge on release.
            tv_code.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    final View target = v;

                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:// 按下
                            // Start and last positions begin equal: start is kept for tap
                            // detection, and last advances with each move.
                            startDownX = lastMoveX = (int) ev.getRawX();
                            startDownY = lastMoveY = (int) ev.getRawY();
                            isIntercept = false;
                            break;
                        case MotionEvent.ACTION_MOVE:// 移动
                            int moveX = (int) ev.getRawX();
                            int moveY = (int) ev.getRawY();
                            // Offset from the previous event. Example: lastMoveX 100 and a new raw
                            // X of 112 move the button 12 px right.
                            int offsetX = moveX - lastMoveX;
                            int offsetY = moveY - lastMoveY;
                            int left = target.getLeft() + offsetX;
                            int top = target.getTop() + offsetY;
                            int right = target.getRight() + offsetX;
                            int bottom = target.getBottom() + offsetY;

                            // 左右超过边界以后的处理
                            if (left < 0) {
                                left = 0;
                                right = left + target.getWidth();
                            }
                            // Clamping keeps the width. Example: container 720 px wide, button 120
                            // px, computed right 750: right becomes 720 and left becomes 600.
                            if (right > rlContainer.getWidth()) {
                                right = rlContainer.getWidth();
                                left = right - target.getWidth();
                            }

                            // 上下超过屏幕的处理
                            if (top < 0) {
                                top = 0;
                                bottom = top + target.getHeight();
                            }
                            if (bottom > rlContainer.getHeight()) {
                                bottom = rlContainer.getHeight();
                                top = bottom - target.getHeight();
                            }

                            // Moves the button without a layout pass; the position is committed to
                            // layout params only when the snap animation ends.
                            target.layout(left, top, right, bottom);

                            lastMoveX = (int) ev.getRawX();
                            lastMoveY = (int) ev.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:// 抬起
                            int toX = 0; // 要移动到的x坐标
                            // 悬浮控件的中线x坐标大于父容器中线x坐标时
                            if (target.getLeft() + target.getWidth() / 2 >= rlContainer.getWidth() / 2) {
                                toX = rlContainer.getWidth() - target.getWidth();
                            }
                            // 小于时
                            else if (target.getLeft() + target.getWidth() / 2 < rlContainer.getWidth() / 2) {
                                toX = 0;
                            }
                            int endx = (int) ev.getRawX();
                            int endy = (int) ev.getRawY();
                            int distanceX = Math.abs(endx - startDownX);
                            int distanceY = Math.abs(endy - startDownY);
                            // Any raw movement, even 1 px between down and up, counts as a drag
                            // and suppresses the click.
                            if (distanceX == 0 && distanceY == 0) {
                                // 没移动则代表是点击事件不进行拦截 让子View 去处理事件
                                isIntercept = false;
                            } else{
                                // 移动过则代表是滑动悬浮控件不是点击事件，进行拦截
                                isIntercept = true;
                            }
                            // The snap runs for taps as well; a tap on a button already at an edge
                            // animates to where it already is.
                            startFloatAnim(target, toX);
                            break;
                        default:
                            break;
                    }
                    // DOWN and MOVE return false, because isIntercept was reset on DOWN. This lets
                    // the view keep tracking the press so a tap can still become a click.
                    return isIntercept;
                }
            });
            // Top bar hidden for the new-order list; the two ZBIngOrderListFragmentV2 pages differ
            // only in their S_POSTING argument.
            ZBNewOrderListFragment zbNewOrderListFragment = new ZBNewOrderListFragment();
            Bundle newbundle = new Bundle();
            newbundle.putInt(ZBNewOrderListFragment.EXTRA_CODE.I_SHOW_TOP, ZBNewOrderListFragment.EXTRA_CODE_VALUE.TYPE_HIDE);
            zbNewOrderListFragment.setArguments(newbundle);
            fragments.add(zbNewOrderListFragment);//新订单
            ZBIngOrderListFragmentV2 zbIngOrderUnSendListFragment=new ZBIngOrderListFragmentV2();
            Bundle bundle1=new Bundle();
            bundle1.putString(ZBIngOrderListFragmentV2.EXTRA_CODE.S_POSTING, ZBIngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP);
            zbIngOrderUnSendListFragment.setArguments(bundle1);
            fragments.add(zbIngOrderUnSendListFragment);//已取订单

            ZBIngOrderListFragmentV2 zbIngOrderListFragment=new ZBIngOrderListFragmentV2();
            Bundle bundle2=new Bundle();
            bundle2.putString(ZBIngOrderListFragmentV2.EXTRA_CODE.S_POSTING, ZBIngOrderListFragmentV2.EXTRA_CODE_VALUE.IN_DELIVERY);
            zbIngOrderListFragment.setArguments(bundle2);
            fragments.add(zbIngOrderListFragment);//配送中
            ZBOverOrderListFragment zbOverOrderListFragment=new ZBOverOrderListFragment();
            Bundle newbundle2 = new Bundle();
            newbundle2.putInt(ZBOverOrderListFragment.EXTRA_CODE.I_SHOW_TOP, ZBOverOrderListFragment.EXTRA_CODE_VALUE.TYPE_SHOW);
            // Built in every case but added only outside the line-car style, keeping three pages
            // for its three titles.
            zbOverOrderListFragment.setArguments(newbundle2);

            // The line-car style has no finished tab, so its three titles select the new, picked
            // up and in-delivery pages.
            if(1!=useLineCarStyle){
                fragments.add(zbOverOrderListFragment);//完成
            }
        }else {
            // The task-map icon is shown only outside sysVersion 3; its tap opens the
            // route-planning popup.
            imgTaskMap.setVisibility(View.VISIBLE);
            // For a shop group, the shop list becomes page 0 and shifts every other page one place
            // to the right. The badge indices in afterGetOrderNum() follow this shift. The
            // line-car style has neither a shop tab nor a finished tab.
            if(1!=useLineCarStyle&&SharePreferenceMethodUtils.getIsShopGroup().equals("1")){// 普通版和多版坐拼版本默认显示plus板版 未处理接单订单列表
                fragments.add(new ShopFilterListFragment());//店铺订单列表
            }

            // The two IngOrderListFragmentV2 pages below differ only in their posting-state
            // argument: picked up and in delivery.
            fragments.add(new NewOrderListFragmentV2());//新订单
            IngOrderListFragmentV2 ingOrderUnSendListFragment = new IngOrderListFragmentV2();
            Bundle bundle1 = new Bundle();
            bundle1.putString(IngOrderListFragmentV2.EXTRA_CODE.S_POSTING, IngOrderListFragmentV2.EXTRA_CODE_VALUE.PICKED_UP);
            ingOrderUnSendListFragment.setArguments(bundle1);
            fragments.add(ingOrderUnSendListFragment);//已取订单

            IngOrderListFragmentV2 ingOrderListFragment = new IngOrderListFragmentV2();
            Bundle bundle2 = new Bundle();
            bundle2.putString(IngOrderListFragmentV2.EXTRA_CODE.S_POSTING, IngOrderListFragmentV2.EXTRA_CODE_VALUE.IN_DELIVERY);
            ingOrderListFragment.setArguments(bundle2);
            fragments.add(ingOrderListFragment);//配送中
            if(1!=useLineCarStyle){
                fragments.add(new OverOrderListFragment(0));//完成
            }

        }

        homeFragmentAdapter=new HomeFragmentAdapter(getChildFragmentManager(),fragments);
        vp_content1.setAdapter(homeFragmentAdapter);
        // An offscreen limit equal to the page count keeps every page's fragment alive when
        // switching tabs. Each page fetches only once, instead of reloading on return.
        vp_content1.setCurrentItem(0);
        vp_content1.setOffscreenPageLimit(fragments.size());
        vp_content1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In sysVersion 3 the code button is shown only while the first (new-order) page
                // is selected.
                int sysVersion = SysMetaDataUtils.getSysVersion(getActivity());
                if(sysVersion == (3-0)){
                    if(position == 0){
                        tv_code.setVisibility(View.VISIBLE);
                    }else{
                        tv_code.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Opens the ongoing-order map.
        iv_map.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), OngoingOrderMapActivity.class);
                startActivity(intent);
            }
        });
        tv_not_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the background-settings help page in the app's web view.
                WebViewUtils.openNetWebView(getActivity(),"http://www.delivery-help.example/bz/qs/",getResources().getString(R.string.Background_settings));
            }
        });
        imgTaskMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow();
            }
        });
    }

    /**
     * Inflates and shows a new focusable popup below imgTaskMap on each tap. Its route-planning
     * row checks for in-delivery orders before opening the mission map.
     */
    private void popWindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_taskmap, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(imgTaskMap);
        LinearLayout llRoutePlanning = (LinearLayout) contentView.findViewById(R.id.ll_routePlanning);
        llRoutePlanning.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Requests the in-delivery grab list. The map opens only if the server returns
                // status 1 and a non-empty data list; otherwise a toast explains why.
                OrderActions.getGrabListV2(0, "0", IngOrderListFragmentV2.EXTRA_CODE_VALUE.IN_DELIVERY, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Gson gson = new Gson();
                        DemandBean demandBean = gson.fromJson(responseInfo.result, DemandBean.class);
                        // A reply with another status shows the server's error text when present;
                        // an unparsable or empty reply that yields null shows nothing.
                        if (demandBean != null && 1 == demandBean.getStatus()) {
                            if (ValidateUtil.isAbsList(demandBean.getData())) {
                                Intent intent=new Intent(getActivity(), MissionMapActivity.class);
                                startActivity(intent);
                                // Only this path dismisses the popup; after an empty list or an
                                // error it stays open.
                                mPopWindow.dismiss();
                            } else {
                                ToastUtils.showShort(getContext().getResources().getString(R.string.NoOrderInDelivery));
                            }
                        } else {
                            if (demandBean != null && ValidateUtil.isNotNull(demandBean.getError())) {
                                ToastUtils.showShort(demandBean.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtils.showShort(R.string.Network_connection_error);
                    }
                });
            }
        });
    }

    /**
     * Removing any pending run first means repeated calls never leave two polling loops queued.
     */
    private void startAuto() {
        stopAuto();
        handler.postDelayed(runnable, 3000);//3秒后开始，之后每两秒执行一次runnable.
    }

    private void stopAuto() {
        handler.removeCallbacks(runnable);
    }

    /**
     * Builds a new navigator with one badged title per entry and binds it to the pager. Calling it
     * again, as the refund event does, rebuilds every title and replaces the bridges entries.
     */
    private void initIndicator(final ArrayList<String> indefatorDatas) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the passed list at call time, so titles appended to the same list are
                // counted after a rebuild.
                return indefatorDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeTitle = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(indefatorDatas.get(index));
                // At least four ems, so short titles still take a wider, touchable tab.
                simplePagerTitleView.setMinEms(4);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selects the page at the same index, relying on titles and fragments
                        // being in the same order.
                        vp_content1.setCurrentItem(index);
                    }
                });
                badgeTitle.setInnerPagerTitleView(simplePagerTitleView);

                TextView badgeView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                badgeTitle.setBadgeView(badgeView);

                // 设置 badgeView 和 simplePagerTitleView 两个中心点间的偏移量
                badgeTitle.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                badgeTitle.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 9)));
                // 是否自动取消徽章
                badgeTitle.setAutoCancelBadge(false);
                // Badges start hidden and appear only once a count above zero arrives.
                badgeView.setVisibility(View.GONE);
                // Keyed by the tab index as a decimal string ("0", "1", …); the count callback
                // looks badges up by these keys.
                bridges.put(index+"",badgeView);
                return badgeTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.WHITE);
                indicator.setLineHeight(5.0f);
                return indicator;
            }
        });
        midCategory.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line position in step with pager swipes and
        // selections.
        ViewPagerHelper.bind(midCategory, vp_content1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-checks the pending order-transfer notice, just as onResume() does.
        // Before the fragment is attached there is no context for the dialog; onResume() shows
        // the notice then.
        if (isVisibleToUser && getActivity() != null) {
            checkRefreshFlag = "-1";
            cheekZhuandTrip();
        }
    }

    /**
     * Badge view per tab, filled as the indicator builds each title; empty until then.
     */
    private Map<String, TextView> bridges = new HashMap<>();

    @Override
    public void onClick(View view) {
    }

    /**
     * Only delegates; both the first fetch in initData and each polling run come through here.
     */
    private void getOrderNum() {//获取商家订单数量
        afterGetOrderNum();
    }

    /**
     * 获取订单数量
     */
    private void afterGetOrderNum() {
        OrderActions.getO2OOrderNum(new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.eTag("订单数量", responseInfo.result);
                try {
                    O2OOrderNum o2OOrderNum = new Gson().fromJson(responseInfo.result, O2OOrderNum.class);
                    if (o2OOrderNum != null) {
                        if (o2OOrderNum.getStatus() != null) {
                            // Status is an Integer already checked for null, so this compares the
                            // unboxed value with 1.
                            if (o2OOrderNum.getStatus() - 1 == 0) {
                                if (o2OOrderNum.getInfo() != null) {
                                    // In a shop group outside version 3 and the line-car style, tab
                                    // 0 is the shop list, so the new, waiting and in-progress
                                    // counts go to badges 1, 2 and 3. Otherwise they go to badges
                                    // 0, 1 and 2.
                                    if(1!=useLineCarStyle&&SharePreferenceMethodUtils.getIsShopGroup().equals("1")&&3-SysMetaDataUtils.getSysVersion(getActivity())!=0){
                                        //新订单tab红点状态设置
                                        if (o2OOrderNum.getInfo().getNewOrderCount()!= null && o2OOrderNum.getInfo().getNewOrderCount() > 0&&bridges.get("0")!=null) {
                                            bridges.get( "1").setText(o2OOrderNum.getInfo().getNewOrderCount()+"");
                                            bridges.get( "1").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get( "1").setVisibility(View.GONE);
                                        }
                                        if (o2OOrderNum.getInfo().getWaitOrderCount() != null && o2OOrderNum.getInfo().getWaitOrderCount() > 0&&bridges.get("1")!=null) {
                                            bridges.get( "2").setText(o2OOrderNum.getInfo().getWaitOrderCount()+"");
                                            bridges.get( "2").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get( "2").setVisibility(View.GONE);
                                        }

                                        if (o2OOrderNum.getInfo().getInProgressCount() != null && o2OOrderNum.getInfo().getInProgressCount() > 0&&bridges.get("2")!=null) {
                                            bridges.get( "3").setText(o2OOrderNum.getInfo().getInProgressCount()+"");
                                            bridges.get( "3").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get("3").setVisibility(View.GONE);
                                        }
                                    }else{
                                        // Without the shop tab, the new, waiting and in-progress
                                        // counts map straight to badges 0, 1 and 2.
                                        if (o2OOrderNum.getInfo().getNewOrderCount()!= null && o2OOrderNum.getInfo().getNewOrderCount() > 0&&bridges.get("0")!=null) {
                                            bridges.get( "0").setText(o2OOrderNum.getInfo().getNewOrderCount()+"");
                                            bridges.get( "0").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get( "0").setVisibility(View.GONE);
                                        }
                                        if (o2OOrderNum.getInfo().getWaitOrderCount() != null && o2OOrderNum.getInfo().getWaitOrderCount() > 0&&bridges.get("1")!=null) {
                                            bridges.get( "1").setText(o2OOrderNum.getInfo().getWaitOrderCount()+"");
                                            bridges.get( "1").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get( "1").setVisibility(View.GONE);
                                        }

                                        if (o2OOrderNum.getInfo().getInProgressCount() != null && o2OOrderNum.getInfo().getInProgressCount() > 0&&bridges.get("2")!=null) {
                                            bridges.get( "2").setText(o2OOrderNum.getInfo().getInProgressCount()+"");
                                            bridges.get( "2").setVisibility(View.VISIBLE);
                                        }else{
                                            bridges.get("2").setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failures are only logged; the badges keep their last values, and polling
                // continues because runnable requeues itself regardless of the reply.
                LogUtils.eTag("出错", s);
            }
        });
    }

    private String checkRefreshFlag = "";

    /**
     * Called by EventBus on the main thread because of its method name. For the settings-load key
     * it adds a refund page and title once, when the stored flag is "1" (case-insensitive).
     */
    public void onEventMainThread(CommonEvent commonEvent) {

        if (commonEvent.getKey() == CommonEventKey.SYS_SETTINGS_MOBILE_LOAD) {// 显示退款订单列表
            // sharePreferenceUtils is set in initData, so a null value means the pages and adapter
            // are not built yet and the event is skipped.
            if (sharePreferenceUtils != null) {
                String hasPsRefundOrderList = SharePreferenceMethodUtils.getHasPsRefundOrderList();
                if (ValidateUtil.isNotNull(hasPsRefundOrderList) && "1".equalsIgnoreCase(hasPsRefundOrderList)) {
                    // Checking for the refund title prevents a second refund tab when the event
                    // arrives more than once, such as the direct call in onCreateView followed by
                    // a posted event.
                    if (indefatorDatas != null && !indefatorDatas.contains(getResources().getString(R.string.refund))) {
                        // The page is added before the title, so the new title's index equals the
                        // new last page index.
                        fragments.add(new RefundOrderListFragment());
                        homeFragmentAdapter.notifyDataSetChanged();
                        vp_content1.setOffscreenPageLimit(fragments.size());
                        indefatorDatas.add(getResources().getString(R.string.refund));
                        // Rebuilding recreates all title views, so the refund tab gets a badge
                        // entry and existing badges are hidden until the next count reply.
                        initIndicator(indefatorDatas);
                    }
                }
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        checkRefreshFlag = "-1";
        cheekZhuandTrip();
        cheekCancelTrip();
    }
    /**
     * 用于检查是否在前台的弹窗，转单
     */
    private AlertDialog ZhuandanTripDialog;
    /**
     * When the stored transfer flag is "1", shows the notice and stores "0". Each time the flag is
     * set to "1" produces one display; a null or any other value shows nothing.
     */
    private void cheekZhuandTrip() {
        String needTrip = SharePreferenceMethodUtils.getNeedTripZhuandan();
        if (ValidateUtil.isNotNull(needTrip)) {
            if (needTrip.equals("1")) {
                if (ZhuandanTripDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(GetTextUtil.getResText(getContext(), R.string.notifyTitle));
                    builder.setMessage(GetTextUtil.getResText(getContext(), R.string.ZhuanDanTrip));
                    builder.setPositiveButton(GetTextUtil.getResText(getContext(), R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });

                    ZhuandanTripDialog = builder.create();
                }
                ZhuandanTripDialog.show();
                // Reset right after showing, so the next resume or visibility change does not show
                // the same notice again.
                SharePreferenceMethodUtils.putNeedTripZhuandan("0");

            }
        }
    }

    /**
     * 用于检查是否在前台的弹窗，取消订单
     */
    private AlertDialog CancelTripDialog;

    /**
     * Same one-shot pattern as cheekZhuandTrip, using the cancel flag and its own reused dialog.
     */
    private void cheekCancelTrip() {
        String needTrip = SharePreferenceMethodUtils.getNeedTripCancel();
        if (ValidateUtil.isNotNull(needTrip)) {
            if (needTrip.equals("1")) {
                if (CancelTripDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(GetTextUtil.getResText(getContext(), R.string.notifyTitle));
                    builder.setMessage(GetTextUtil.getResText(getContext(), R.string.CancelTrip));
                    builder.setPositiveButton(GetTextUtil.getResText(getContext(), R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });

                    CancelTripDialog = builder.create();
                }
                CancelTripDialog.show();
                SharePreferenceMethodUtils.putNeedTripCancel("0");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopAuto();
    }
}
