/*
 * Builds a tabbed order screen. initData fills a list of child fragments chosen by the value
 * SysMetaDataUtils.getSysVersion returns. It appends a refund list when the stored flag equals
 * "1", then hands the list to a HomeFragmentAdapter on the ViewPager. The RadioGroup listener
 * moves the pager and repaints the tab backgrounds, while the page-change listener checks the
 * matching radio button, so each side drives the other. A CommonEvent with key
 * SYS_SETTINGS_MOBILE_LOAD can add the refund page later, after settings have loaded.
 */
package com.eltalin.postman.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.sys.SysMetaDataUtils;
import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.postman.fragment.homefragment.HomeFragmentAdapter;
import com.eltalin.bdsh.data.CommonEventKey;
import com.eltalin.bdsh.utils.CommonEvent;
import com.eltalin.bdsh.utils.SharePreferenceUtils;
import com.eltalin.postman.utils.SharePreferenceMethodUtils;
import com.eltalin.wuxiaoerps.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Order tab host: a ViewPager of in-progress, finished and optional refund order lists, kept in
 * step with a RadioGroup of tabs. It registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
public class IngOverOrderListFragment extends Fragment implements View.OnClickListener{
    private ViewPager vp_content1;
    private RadioGroup rg_order;
    private RadioButton rb_demand;
    private RadioButton rb_robbed_order;
    private RadioButton rb_refund_order;
    private RadioButton rb_complete;
    private HomeFragmentAdapter homeFragmentAdapter;
    private TextView tv_main_title;

    private SharePreferenceUtils sharePreferenceUtils;

    /**
     * Pages in pager order: index 0 is the in-progress list, 1 is the finished list, and 2 is the
     * refund list when present. The adapter is built from this list, and the event handler appends
     * to it before calling notifyDataSetChanged.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        view = inflater.inflate(R.layout.fragment_ing_over_order_list, container, false);

        EventBus.getDefault().register(this);

        initView();
        initData();
        return view;
    }

    private void initView() {
        rg_order = view.findViewById(R.id.rg_order);
        vp_content1 = view.findViewById(R.id.vp_content1);
        rb_demand = view.findViewById(R.id.rb_demand);
        rb_robbed_order = view.findViewById(R.id.rb_robbed_order);
        rb_complete = view.findViewById(R.id.rb_complete);
        rb_refund_order = view.findViewById(R.id.rb_refund_order);

        tv_main_title = view.findViewById(R.id.tv_main_title);
        tv_main_title.setText(getResources().getString(R.string.Tab_Order));

    }

    private void initData() {
        sharePreferenceUtils = new SharePreferenceUtils(getActivity());


        // The initial check is made before the listener is attached, so onCheckedChanged does not
        // run for it and no background swap happens here.
        rg_order.check(R.id.rb_demand);
        rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab maps to a fixed page index. The selected tab gets the blue bottom
                // drawable and the other two get plain white, so exactly one tab shows the
                // highlight after any change.
                switch (checkedId) {
                    case R.id.rb_demand:
                        vp_content1.setCurrentItem(0);
                        rb_demand.setBackground(getResources().getDrawable(R.drawable.blue_bottom_white_bg));
                        rb_robbed_order.setBackground(getResources().getDrawable(R.color.white));
                        rb_refund_order.setBackground(getResources().getDrawable(R.color.white));
                        break;
                    case R.id.rb_robbed_order:
                        vp_content1.setCurrentItem(1);
                        rb_demand.setBackground(getResources().getDrawable(R.color.white));
                        rb_refund_order.setBackground(getResources().getDrawable(R.color.white));
                        rb_robbed_order.setBackground(getResources().getDrawable(R.drawable.blue_bottom_white_bg));
                        break;
                    case R.id.rb_refund_order:
                        vp_content1.setCurrentItem(2);
                        rb_refund_order.setBackground(getResources().getDrawable(R.drawable.blue_bottom_white_bg));
                        rb_robbed_order.setBackground(getResources().getDrawable(R.color.white));
                        rb_demand.setBackground(getResources().getDrawable(R.color.white));
                        break;
                    default:
                        break;
                }
            }
        });
        //按系统版本选择订单列表
        fragments.clear();
        // The expression is zero only when getSysVersion returns 2. For example, 2 selects
        // IngOrderListFragmentV2 and OverOrderListFragment, and any other value selects the ZB
        // pair.
        if ((2 - SysMetaDataUtils.getSysVersion(getActivity())) == 0) {
            IngOrderListFragmentV2 ingOrderListFragment = new IngOrderListFragmentV2();
            fragments.add(ingOrderListFragment);
            OverOrderListFragment orderListFragment = new OverOrderListFragment();
            fragments.add(orderListFragment);

        } else {
            ZBIngOrderListFragmentV2 ingOrderListFragment = new ZBIngOrderListFragmentV2();
            fragments.add(ingOrderListFragment);
            ZBOverOrderListFragment orderListFragment = new ZBOverOrderListFragment();
            // The finished list in this branch receives I_SHOW_TOP set to TYPE_HIDE through its
            // arguments Bundle, which has to be set before the fragment is attached to a manager.
            Bundle mBundle = new Bundle();
            int TYPE = ZBOverOrderListFragment.EXTRA_CODE_VALUE.TYPE_HIDE;
            mBundle.putInt(ZBOverOrderListFragment.EXTRA_CODE.I_SHOW_TOP, TYPE);
            orderListFragment.setArguments(mBundle);
            fragments.add(orderListFragment);
        }
        String hasPsRefundOrderList =     SharePreferenceMethodUtils.getHasPsRefundOrderList();
        // isNotNull guards the string, and the flag counts only when it equals "1" ignoring case.
        // The refund page is then appended as index 2, which is the index the rb_refund_order case
        // switches to.
        if (ValidateUtil.isNotNull(hasPsRefundOrderList) && "1".equalsIgnoreCase(hasPsRefundOrderList)){
            rb_refund_order.setVisibility(View.VISIBLE);
            RefundOrderListFragment refundOrderListFragment = new RefundOrderListFragment();
            fragments.add(refundOrderListFragment);
        }

        homeFragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager(), fragments);
        vp_content1.setAdapter(homeFragmentAdapter);
        vp_content1.setCurrentItem(0);
        // An offscreen limit equal to the page count keeps every page alive once created, so
        // switching tabs does not rebuild the lists. The event handler raises it again when a page
        // is added.
        vp_content1.setOffscreenPageLimit(fragments.size());
        //viewpage滑动事件的监听
        vp_content1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Exactly one button is checked for a given page. Checking a button in the group
                // fires onCheckedChanged, which sets the same page index again and updates the
                // backgrounds.
                rb_demand.setChecked(index == 0);
                rb_robbed_order.setChecked(index == 1);
                rb_refund_order.setChecked(index == 2);
            }
        });
    }

    @Override
    public void onClick(View view) {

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
     * Delivered on the main thread by EventBus through the onEventMainThread name. The visibility
     * check stops a second refund page from being appended when the event repeats or when initData
     * already added the page.
     */
    public void onEventMainThread(CommonEvent event) {
        switch (event.getKey()) {
            case CommonEventKey.SYS_SETTINGS_MOBILE_LOAD:
                // sharePreferenceUtils is set only in initData, so this skips events that arrive
                // before the tabs and pager were set up.
                if (sharePreferenceUtils != null) {
                    String hasPsRefundOrderList =     SharePreferenceMethodUtils.getHasPsRefundOrderList();
                    if (ValidateUtil.isNotNull(hasPsRefundOrderList) && "1".equalsIgnoreCase(hasPsRefundOrderList)){
                        if (rb_refund_order.getVisibility()!=View.VISIBLE){
                            rb_refund_order.setVisibility(View.VISIBLE);
                            RefundOrderListFragment refundOrderListFragment = new RefundOrderListFragment();
                            fragments.add(refundOrderListFragment);
                            vp_content1.setOffscreenPageLimit(fragments.size());
                            // The offscreen limit is raised before notifying, so the new page is
                            // retained along with the others once the adapter reports it.
                            homeFragmentAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
