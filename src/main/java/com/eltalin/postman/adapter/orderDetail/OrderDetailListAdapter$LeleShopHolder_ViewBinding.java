/*
 * Generated ButterKnife binding for a LeleShopHolder row. On construction it looks up the five
 * TextViews in the given source view and assigns them to the holder's fields. On unbind it sets
 * those fields back to null, so the holder no longer references the views.
 */
package com.eltalin.postman.adapter.orderDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalin.wuxiaoerps.R;

public class OrderDetailListAdapter$LeleShopHolder_ViewBinding implements Unbinder {
  private OrderDetailListAdapter.LeleShopHolder target;

  public OrderDetailListAdapter$LeleShopHolder_ViewBinding(OrderDetailListAdapter.LeleShopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears only in that error message.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_phone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tv_shop_phone'", TextView.class);
    target.tv_hx_chart_shop = Utils.findRequiredViewAsType(source, R.id.tv_hx_chart_shop, "field 'tv_hx_chart_shop'", TextView.class);
    target.tv_pull = Utils.findRequiredViewAsType(source, R.id.tv_pull, "field 'tv_pull'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailListAdapter.LeleShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_phone = null;
    target.tv_hx_chart_shop = null;
    target.tv_pull = null;
  }
}
