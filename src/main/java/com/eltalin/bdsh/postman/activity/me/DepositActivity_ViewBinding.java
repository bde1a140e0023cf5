/*
 * Binds DepositActivity's views by resource id: three display TextViews plus back text, retreat
 * button and pay button. Clicks on those last three go to the activity's onViewClicked, which
 * tells them apart by view id. Each clickable view is kept so unbind can detach its listener after
 * the activity fields are cleared. A second unbind throws.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.bdsh.postman.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * The view2131297143, view2131296395 and view2131296378 fields are the back text, retreat and
   * pay views, kept for unbind.
   */
  private View view2131297143;

  private View view2131296395;

  private View view2131296378;

  public DepositActivity_ViewBinding(DepositActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws during binding, and the message names the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297143 = view;
    // Debouncing means a rapid second tap is ignored until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, money and deposit TextViews are display-only and get no listener.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_retreat, "field 'btnRetreat' and method 'onViewClicked'");
    target.btnRetreat = Utils.castView(view, R.id.btn_retreat, "field 'btnRetreat'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Pay, "field 'btn_Pay' and method 'onViewClicked'");
    target.btn_Pay = Utils.castView(view, R.id.btn_Pay, "field 'btn_Pay'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // The target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvMainTitle = null;
    target.tvMoney = null;
    target.btnRetreat = null;
    target.tvDeposit = null;
    target.btn_Pay = null;

    // Removing the listeners drops their references to the activity through the final target
    // parameter.
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
