/*
 * Hosts a two-tab pager, with a group list (AgentGroupFragment) and a TaskListFragment, and a
 * MagicIndicator tab bar above it. onCreateView looks up the pager and the indicator, then
 * initData builds the indicator before creating the pages. Tab titles and pages are matched by
 * position, so index 0 is the group list and index 1 is the task list, and both lists must stay in
 * the same order.
 */
package com.eltalin.postman.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltalin.bdsh.postman.fragment.MainFragmentAdapter;
import com.eltalin.wuxiaoerps.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GroupHomeFragment extends Fragment {
    private ViewPager vpContent;
    private MagicIndicator midCategory;
    private View mView;
    /**
     * This list is kept across view recreation, which is why initFragment clears it first.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group, container, false);
        initView();
        initData();
        return mView;
    }

    private void initData() {
        initIndicator();
        initFragment();
    }

    private void initFragment() {
        // Without clearing, a second onCreateView would add a second pair of pages to the same
        // list.
        fragments.clear();
        AgentGroupFragment adminToAgentFragment = new AgentGroupFragment();
        fragments.add(adminToAgentFragment);
        TaskListFragment taskListFragment = new TaskListFragment();
        fragments.add(taskListFragment);
        // The child fragment manager is used because these pages live inside this fragment, not
        // inside the activity.
        vpContent.setAdapter(new MainFragmentAdapter(getChildFragmentManager(), fragments));
        vpContent.setCurrentItem(0);
        // A limit of 2 keeps the views of both pages alive, so switching tabs does not rebuild
        // either one.
        vpContent.setOffscreenPageLimit(fragments.size());
    }

    private void initView() {
        midCategory = (MagicIndicator) mView.findViewById(R.id.mid_category);
        vpContent = (ViewPager) mView.findViewById(R.id.vp_content);
    }

    private void initIndicator() {
        // Titles are listed in page order; each title's index is the page it selects.
        List<String> inditatorDatas = new ArrayList<>();
        inditatorDatas.add("群抢单");
        inditatorDatas.add("指派单");
        //初始化Indicator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        //设置是否为等分模式
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return inditatorDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The normal and selected colours are both white, so only the line indicator marks
                // the current tab.
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(inditatorDatas.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the bind below carries pager swipes
                        // back to the indicator.
                        vpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.WHITE);
                linePagerIndicator.setLineHeight(6);
                return linePagerIndicator;
            }

        });
        midCategory.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(midCategory, vpContent);
    }


}
