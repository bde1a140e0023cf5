/*
 * Finds each view that TaskOrderDetailActivity uses by its id under a root view, casts it and
 * assigns it to the activity's field, including an AMap MapView, a MyListView and a ScrollView.
 * Four address and phone views also get debounced click listeners, and each calls the activity's
 * onViewClicked with the clicked view. unbind() reverses the assignments and listeners and refuses
 * to run twice.
 */
package com.eltalin.postman.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.eltalin.bdsh.views.MyExpandableListView;
import com.eltalin.bdsh.views.MyListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.eltalin.wuxiaoerps.R;

/**
 * Binds TaskOrderDetailActivity's views and click handlers to its layout, and unbind() reverses this.
 */
public class TaskOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the guard in unbind uses this.
   */
  private TaskOrderDetailActivity target;

  /**
   * These four are kept apart from the activity's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View tvAddressUserView;
  private View tvAddressUserPhoneView;
  private View tvAddressSendPhoneView;
  private View tvAddressSendView;

  public TaskOrderDetailActivity_ViewBinding(TaskOrderDetailActivity target) {
    // The decor view holds the layout only after setContentView, so this form must be used after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order, and the first missing id throws, so no later field is set.
   */
  public TaskOrderDetailActivity_ViewBinding(final TaskOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or has another
    // type; the quoted field text is used in that message.
    target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    target.tvBasicMoney = Utils.findRequiredViewAsType(source, R.id.tv_basic_money, "field 'tvBasicMoney'", TextView.class);
    target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_traveling_time, "field 'tvTravelTime'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_traveling_contact, "field 'tvContact'", TextView.class);
    // The id tv_traveling_count fills the field tv_travel_count; the names differ, so a change to
    // either must keep them paired.
    target.tv_travel_count = Utils.findRequiredViewAsType(source, R.id.tv_traveling_count, "field 'tv_travel_count'", TextView.class);
    target.tvPriceBasics = Utils.findRequiredViewAsType(source, R.id.tv_price_basics, "field 'tvPriceBasics'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tv_price_prepaid = Utils.findRequiredViewAsType(source, R.id.tv_price_prepaid, "field 'tv_price_prepaid'", TextView.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_money, "field 'llAllMoney'", LinearLayout.class);
    target.llLineMoney = Utils.findRequiredViewAsType(source, R.id.ll_line_money, "field 'llLineMoney'", LinearLayout.class);
    target.rl_price_prepaid = Utils.findRequiredViewAsType(source, R.id.rl_price_prepaid, "field 'rl_price_prepaid'", RelativeLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderType2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
    // Found as a plain View, kept and given a listener; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser' and method 'onViewClicked'");
    target.tvAddressUser = Utils.castView(view, R.id.tv_address_user, "field 'tvAddressUser'", TextView.class);
    tvAddressUserView = view;
    // Debounced: once one debounced click is taken, more are dropped until the main thread has
    // handled it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_user_phone, "field 'tvAddressUserPhone' and method 'onViewClicked'");
    target.tvAddressUserPhone = Utils.castView(view, R.id.tv_address_user_phone, "field 'tvAddressUserPhone'", TextView.class);
    tvAddressUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPushTime2 = Utils.findRequiredViewAsType(source, R.id.tv_push_time2, "field 'tvPushTime2'", TextView.class);
    // The send phone view is bound before the send address view here; unbind follows the same
    // order.
    view = Utils.findRequiredView(source, R.id.tv_address_send_phone, "field 'tvAddressSendPhone' and method 'onViewClicked'");
    target.tvAddressSendPhone = Utils.castView(view, R.id.tv_address_send_phone, "field 'tvAddressSendPhone'", TextView.class);
    tvAddressSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_send, "field 'tvAddressSend' and method 'onViewClicked'");
    target.tvAddressSend = Utils.castView(view, R.id.tv_address_send, "field 'tvAddressSend'", TextView.class);
    tvAddressSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsList = Utils.findRequiredViewAsType(source, R.id.tv_goods_list, "field 'tvGoodsList'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.tvGratuity = Utils.findRequiredViewAsType(source, R.id.tv_gratuity_price, "field 'tvGratuity'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvOrderTimeErrands = Utils.findRequiredViewAsType(source, R.id.tv_order_time_errands, "field 'tvOrderTimeErrands'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    target.tv_otherNote = Utils.findRequiredViewAsType(source, R.id.tv_otherNote, "field 'tv_otherNote'", TextView.class);
    target.tv_order_time_service = Utils.findRequiredViewAsType(source, R.id.tv_order_time_service, "field 'tv_order_time_service'", TextView.class);
    target.ll_rob_order = Utils.findRequiredViewAsType(source, R.id.ll_rob_order, "field 'll_rob_order'", LinearLayout.class);
    // The id lv_listView_shop fills listView_shop, typed as the project's MyListView.
    target.listView_shop = Utils.findRequiredViewAsType(source, R.id.lv_listView_shop, "field 'listView_shop'", MyListView.class);
    target.lin_push_all = Utils.findRequiredViewAsType(source, R.id.lin_push_all, "field 'lin_push_all'", LinearLayout.class);
    target.sv_scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollView, "field 'sv_scrollView'", ScrollView.class);
    // The layout must declare the project's MyExpandableListView at this id, or the cast throws.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", MyExpandableListView.class);
    target.llShopReadyTime = Utils.findRequiredViewAsType(source, R.id.ll_shopReadyTime, "field 'llShopReadyTime'", LinearLayout.class);
    target.tvShopReadyTime = Utils.findRequiredViewAsType(source, R.id.tv_shopReadyTime, "field 'tvShopReadyTime'", TextView.class);
    // Only the reference is stored; nothing here calls the MapView's own lifecycle methods.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    // Read into a local because the field is cleared on the next step.
    TaskOrderDetailActivity target = this.target;
    // A second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call fails at the guard.
    this.target = null;

    // Each field set in the constructor goes back to null, so after unbind the activity holds no
    // views from this layout.
    target.llCustomerInfo = null;
    target.tvBasicMoney = null;
    target.tvTravelTime = null;
    target.tvContact = null;
    target.tv_travel_count = null;
    target.tvPriceBasics = null;
    target.tvDeliveryTime = null;
    target.tv_price_prepaid = null;
    target.llAllMoney = null;
    target.llLineMoney = null;
    target.rl_price_prepaid = null;
    target.tvOrderType = null;
    target.tvOrderType2 = null;
    target.tvAddressUser = null;
    target.tvAddressUserPhone = null;
    target.tvPushTime = null;
    target.tvPushTime2 = null;
    target.tvAddressSendPhone = null;
    target.tvAddressSend = null;
    target.tvGoodsList = null;
    target.tvSpecial = null;
    target.tvGratuity = null;
    target.tvOrderRemarks = null;
    target.tvOrderTimeErrands = null;
    target.tvOrderNumber = null;
    target.tvSpecialPrice = null;
    target.tvAllMoney = null;
    target.tv_otherNote = null;
    target.tv_order_time_service = null;
    target.ll_rob_order = null;
    target.listView_shop = null;
    target.lin_push_all = null;
    target.sv_scrollView = null;
    target.expandableListView = null;
    target.llShopReadyTime = null;
    target.tvShopReadyTime = null;
    // The MapView reference goes too; code in the activity that still uses it after unbind would
    // meet null.
    target.mapView = null;

    // The listener is removed through the kept view, because target.tvAddressUser is already null.
    tvAddressUserView.setOnClickListener(null);
    tvAddressUserView = null;

    tvAddressUserPhoneView.setOnClickListener(null);
    tvAddressUserPhoneView = null;

    tvAddressSendPhoneView.setOnClickListener(null);
    tvAddressSendPhoneView = null;

    // After the last listener is removed, this binding holds no views.
    tvAddressSendView.setOnClickListener(null);
    tvAddressSendView = null;
  }
}
