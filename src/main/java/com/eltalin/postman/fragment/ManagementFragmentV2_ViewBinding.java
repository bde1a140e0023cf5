/*
 * Binds views of a ManagementFragmentV2 layout into that fragment's fields and wires click
 * listeners, following ButterKnife's Unbinder pattern. The constructor looks up each required view
 * in the source View, casts it and stores it on the target. For clickable views it also keeps a
 * private reference here and attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked or, for the online/offline button, to target.switchOnlineOffline. unbind
 * reverses this exactly once: it clears the target's fields, detaches the listeners and drops the
 * held views.
 */
package com.eltalin.postman.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.wuxiaoerps.R;

/**
 * The clickable views are held here apart from the target's fields. tvManagementStatisticsView and
 * tvManagementMusicView have no target field at all, so these fields are the only handle unbind
 * has on them.
 */
public class ManagementFragmentV2_ViewBinding implements Unbinder {
  private ManagementFragmentV2 target;

  private View tvMessageView;
  private View ivManagementView;
  private View tvSwitchView;
  private View tvBusyView;
  private View btnOnlineOfflineView;
  private View llStateView;
  private View tvPostmanRankingView;
  private View tvManagementStatisticsView;
  private View tvManagementMusicView;

  /**
   * findRequiredView throws when an id is missing from source, and it puts the description string
   * in the message. A layout lacking any of these ids therefore fails at bind time rather than
   * leaving a null field.
   */
  public ManagementFragmentV2_ViewBinding(final ManagementFragmentV2 target, View source) {
    this.target = target;

    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    View view;
    // For each clickable view, the raw View is fetched once, castView checks its type for the
    // field, and the same View receives the listener. The description names both the field and the
    // handler, so an error points at either.
    view = Utils.findRequiredView(source, R.id.tv_main_right, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_main_right, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, then calls doClick. A rapid double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_management, "field 'ivManagement' and method 'onViewClicked'");
    target.ivManagement = Utils.castView(view, R.id.iv_management, "field 'ivManagement'", ImageView.class);
    ivManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManagementState = Utils.findRequiredViewAsType(source, R.id.tv_management_state, "field 'tvManagementState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onViewClicked'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_postman_company = Utils.findRequiredViewAsType(source, R.id.tv_postman_company, "field 'tv_postman_company'", TextView.class);
    target.tv_postman_type = Utils.findRequiredViewAsType(source, R.id.tv_postman_type, "field 'tv_postman_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_busy, "field 'tv_busy' and method 'onViewClicked'");
    target.tv_busy = Utils.castView(view, R.id.tv_busy, "field 'tv_busy'", TextView.class);
    tvBusyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_name = Utils.findRequiredViewAsType(source, R.id.tv_state_name, "field 'tv_state_name'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    // This button alone forwards to switchOnlineOffline, which takes no View argument, rather than
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_online_offline, "field 'btnOnlineOffline' and method 'switchOnlineOffline'");
    target.btnOnlineOffline = Utils.castView(view, R.id.btn_online_offline, "field 'btnOnlineOffline'", LinearLayout.class);
    btnOnlineOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOnlineOffline();
      }
    });
    target.ll_switch_type = Utils.findRequiredViewAsType(source, R.id.ll_switch_type, "field 'll_switch_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_state, "field 'll_state' and method 'onViewClicked'");
    target.ll_state = Utils.castView(view, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postman_ranking, "field 'tv_postman_ranking' and method 'onViewClicked'");
    target.tv_postman_ranking = Utils.castView(view, R.id.tv_postman_ranking, "field 'tv_postman_ranking'", TextView.class);
    tvPostmanRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for this id and the next one, so nothing is written to the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_management_statistics, "method 'onViewClicked'");
    tvManagementStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_management_music, "method 'onViewClicked'");
    tvManagementMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagementFragmentV2 target = this.target;
    // target is cleared right after this check, so any second call to unbind throws. Each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases the fragment's references to views of the layout being
    // discarded.
    target.tvMainTitle = null;
    target.tvMessage = null;
    target.ivManagement = null;
    target.tvManagementState = null;
    target.tv_switch = null;
    target.tv_postman_company = null;
    target.tv_postman_type = null;
    target.tv_busy = null;
    target.tv_status = null;
    target.tv_state = null;
    target.tv_state_name = null;
    target.iv_state = null;
    target.tv_status_name = null;
    target.btnOnlineOffline = null;
    target.ll_switch_type = null;
    target.ll_state = null;
    target.tv_postman_ranking = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture target.
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    ivManagementView.setOnClickListener(null);
    ivManagementView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvBusyView.setOnClickListener(null);
    tvBusyView = null;
    btnOnlineOfflineView.setOnClickListener(null);
    btnOnlineOfflineView = null;
    llStateView.setOnClickListener(null);
    llStateView = null;
    tvPostmanRankingView.setOnClickListener(null);
    tvPostmanRankingView = null;
    tvManagementStatisticsView.setOnClickListener(null);
    tvManagementStatisticsView = null;
    tvManagementMusicView.setOnClickListener(null);
    tvManagementMusicView = null;
  }
}
