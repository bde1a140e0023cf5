/*
 * Binds MineFragmentV2 to its inflated layout. The constructor looks up each required view by id
 * and stores six of them in the fragment's fields, with casts where the field type needs them. It
 * also gives nine views a debouncing click listener that passes the clicked view to
 * target.onViewClicked, so the fragment tells the views apart by id. unbind() clears those fields
 * and detaches every listener. It must be called at most once per binding.
 */
package com.eltalin.postman.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.eltalin.bdsh.views.CircleImageView;
import com.eltalin.wuxiaoerps.R;

/**
 * Binds MineFragmentV2's views and click handlers to the inflated layout, and unbind() reverses
 * this.
 */
public class MineFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then uses null as its marker that the bindings are already
   * gone.
   */
  private MineFragmentV2 target;

  /**
   * The views that carry a listener are kept here, including those the fragment holds no field
   * for, so that unbind() can still detach their listeners.
   */
  private View ivHeadView;
  private View tvMessageView;
  private View tvYajinView;
  private View tvHxChartView;
  private View tvEvaluateView;
  private View tvFeedbackView;
  private View tvAboutUsView;
  private View tvCustomerView;
  private View btnExitView;

  public MineFragmentV2_ViewBinding(final MineFragmentV2 target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout; the quoted text
    // only names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the click listener, and its description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled in the same frame, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_message has no field in the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yajin, "field 'tv_yajin' and method 'onViewClicked'");
    target.tv_yajin = Utils.castView(view, R.id.tv_yajin, "field 'tv_yajin'", TextView.class);
    tvYajinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hx_chart, "field 'tv_hx_chart' and method 'onViewClicked'");
    target.tv_hx_chart = Utils.castView(view, R.id.tv_hx_chart, "field 'tv_hx_chart'", TextView.class);
    tvHxChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'onViewClicked'");
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnExit is both a field and a click target, so its view is cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragmentV2 target = this.target;
    // A second unbind() call finds target already null and fails fast instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tv_yajin = null;
    target.tv_hx_chart = null;
    target.btnExit = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer keep it reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvYajinView.setOnClickListener(null);
    tvYajinView = null;
    tvHxChartView.setOnClickListener(null);
    tvHxChartView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
