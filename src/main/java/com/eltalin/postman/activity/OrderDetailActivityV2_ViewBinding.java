/*
 * Finds each view that OrderDetailActivityV2 uses by its id under a root view, casts it and stores
 * it in the activity's fields. The four address and phone views also get click listeners, and all
 * four call the activity's onViewClicked. The two-argument constructor does the work; the
 * one-argument form uses the window's decor view as the root. unbind() nulls every field it set
 * and removes the four listeners, and it may run only once.
 */
package com.eltalin.postman.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.eltalin.bdsh.views.MyExpandableListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.eltalin.wuxiaoerps.R;

/**
 * Binds OrderDetailActivityV2's views and click handlers to its layout, and unbind() reverses this.
 */
public class OrderDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses that to refuse a second call.
   */
  private OrderDetailActivityV2 target;

  /**
   * The clickable views are also kept here, because unbind nulls the activity's fields before it
   * removes the listeners and needs these references to do so.
   */
  private View tvAddressUserView;
  private View tvAddressUserPhoneView;
  private View tvAddressSendView;
  private View tvAddressSendPhoneView;

  public OrderDetailActivityV2_ViewBinding(OrderDetailActivityV2 target) {
    // The decor view only holds these ids after the activity has set its content view; if they are
    // absent, the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call it.
   */
  public OrderDetailActivityV2_ViewBinding(final OrderDetailActivityV2 target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View from lookup through cast to listener
    // setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.tv_api_time = Utils.findRequiredViewAsType(source, R.id.tv_api_time, "field 'tv_api_time'", TextView.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_shop_name = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'll_shop_name'", LinearLayout.class);
    // MyExpandableListView is a project class, so the layout must declare that class at this id or
    // the cast fails.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", MyExpandableListView.class);
    target.rl_goods_name = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rl_goods_name'", RelativeLayout.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.ll_yanzheng = Utils.findRequiredViewAsType(source, R.id.ll_yanzheng, "field 'll_yanzheng'", LinearLayout.class);
    target.tv_verifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tv_verifyCode'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_price_prepaid = Utils.findRequiredViewAsType(source, R.id.tv_price_prepaid, "field 'tv_price_prepaid'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    target.tvBasicMoney = Utils.findRequiredViewAsType(source, R.id.tv_basic_money, "field 'tvBasicMoney'", TextView.class);
    target.tvPriceBasics = Utils.findRequiredViewAsType(source, R.id.tv_price_basics, "field 'tvPriceBasics'", TextView.class);
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.tvPushTime2 = Utils.findRequiredViewAsType(source, R.id.tv_push_time2, "field 'tvPushTime2'", TextView.class);
    // Found as a plain View first, then cast, because the same View also gets the listener; the
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_address_user, "field 'tvAddressUser' and method 'onViewClicked'");
    target.tvAddressUser = Utils.castView(view, R.id.tv_address_user, "field 'tvAddressUser'", TextView.class);
    tvAddressUserView = view;
    // A DebouncingOnClickListener drops any further debounced click until the main thread has
    // handled the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, keep and listen steps are repeated for each clickable view.
    view = Utils.findRequiredView(source, R.id.tv_address_user_phone, "field 'tvAddressUserPhone' and method 'onViewClicked'");
    target.tvAddressUserPhone = Utils.castView(view, R.id.tv_address_user_phone, "field 'tvAddressUserPhone'", TextView.class);
    tvAddressUserPhoneView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_address_send_phone, "field 'tvAddressSendPhone' and method 'onViewClicked'");
    target.tvAddressSendPhone = Utils.castView(view, R.id.tv_address_send_phone, "field 'tvAddressSendPhone'", TextView.class);
    tvAddressSendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id, not the field name, decides which view is found: tv_gratuity_price fills tvGratuity.
    target.tvGratuity = Utils.findRequiredViewAsType(source, R.id.tv_gratuity_price, "field 'tvGratuity'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    // tv_traveling_time fills tvTravelTime; renaming either side means changing this line.
    target.tvTravelTime = Utils.findRequiredViewAsType(source, R.id.tv_traveling_time, "field 'tvTravelTime'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_traveling_contact, "field 'tvContact'", TextView.class);
    target.tvTravelCount = Utils.findRequiredViewAsType(source, R.id.tv_travel_count, "field 'tvTravelCount'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.llOrderincome = Utils.findRequiredViewAsType(source, R.id.ll_orderincome, "field 'llOrderincome'", LinearLayout.class);
    target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    // The layout must contain every id looked up here, even a section the activity hides, or
    // construction throws.
    target.linOrderDetailAll = Utils.findRequiredViewAsType(source, R.id.lin_order_detail_all, "field 'linOrderDetailAll'", LinearLayout.class);
    target.linOrderDetailErrandsAll = Utils.findRequiredViewAsType(source, R.id.lin_order_detail_errands_all, "field 'linOrderDetailErrandsAll'", LinearLayout.class);
    target.tvOrderType2 = Utils.findRequiredViewAsType(source, R.id.tv_order_type2, "field 'tvOrderType2'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.llLineMoney = Utils.findRequiredViewAsType(source, R.id.ll_line_money, "field 'llLineMoney'", LinearLayout.class);
    target.llAllMoney = Utils.findRequiredViewAsType(source, R.id.ll_all_money, "field 'llAllMoney'", LinearLayout.class);
    target.tvOrderTimeErrands = Utils.findRequiredViewAsType(source, R.id.tv_order_time_errands, "field 'tvOrderTimeErrands'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable because this.target is cleared next.
    OrderDetailActivityV2 target = this.target;
    // A second unbind ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so every later call fails at the check above.
    this.target = null;

    // The activity then no longer holds any of these views; code in it that reads them after
    // unbind gets null.
    target.tv_api_time = null;
    target.ll_shop = null;
    target.ll_shop_name = null;
    target.expandableListView = null;
    target.rl_goods_name = null;
    target.tv_order_name = null;
    target.ll_yanzheng = null;
    target.tv_verifyCode = null;
    target.recyclerView = null;
    target.tv_price_prepaid = null;
    target.tv_order_no = null;
    target.tvAllMoney = null;
    target.tvBasicMoney = null;
    target.tvPriceBasics = null;
    target.tvPushTime = null;
    target.tvPushTime2 = null;
    target.tvAddressUser = null;
    target.tvAddressUserPhone = null;
    target.tvAddressSend = null;
    target.tvAddressSendPhone = null;
    target.tvGratuity = null;
    target.tvSpecial = null;
    target.tvOrderRemarks = null;
    target.tvSpecialPrice = null;
    target.tvTravelTime = null;
    target.tvContact = null;
    target.tvTravelCount = null;
    target.tvOrderPrice = null;
    target.llOrderInfo = null;
    target.llOrderincome = null;
    target.llCustomerInfo = null;
    target.linOrderDetailAll = null;
    target.linOrderDetailErrandsAll = null;
    target.tvOrderType2 = null;
    target.tvOrderType = null;
    target.llLineMoney = null;
    target.llAllMoney = null;
    target.tvOrderTimeErrands = null;

    // The listener is removed through the kept reference, since the activity's field is already
    // null.
    tvAddressUserView.setOnClickListener(null);
    // Dropping the reference leaves this binding holding no views.
    tvAddressUserView = null;

    tvAddressUserPhoneView.setOnClickListener(null);
    tvAddressUserPhoneView = null;

    tvAddressSendView.setOnClickListener(null);
    tvAddressSendView = null;

    tvAddressSendPhoneView.setOnClickListener(null);
    tvAddressSendPhoneView = null;
  }
}
