/*
 * Fills each view field of AppealMeActivity by looking up its id in a source view and casting it
 * to the field's type, then clears those fields in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the layout must already be set.
 * Utils.findRequiredViewAsType throws when a view is missing or of the wrong type, and the quoted
 * field description names the field in that message. unbind works once; a second call throws
 * because target has already been cleared.
 */
package com.eltalin.postman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalin.bdsh.views.CircleImageView;
import com.eltalin.wuxiaoerps.R;

public class AppealMeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private AppealMeActivity target;

  public AppealMeActivity_ViewBinding(AppealMeActivity target) {
    // The decor view is the window's root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AppealMeActivity_ViewBinding(AppealMeActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvMainLeft = Utils.findRequiredViewAsType(source, R.id.tv_main_left, "field 'tvMainLeft'", TextView.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvMainRight = Utils.findRequiredViewAsType(source, R.id.tv_main_right, "field 'tvMainRight'", TextView.class);
    target.ivMainRightRight = Utils.findRequiredViewAsType(source, R.id.iv_main_right_right, "field 'ivMainRightRight'", ImageView.class);
    target.ivMainRight = Utils.findRequiredViewAsType(source, R.id.iv_main_right, "field 'ivMainRight'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.rlTousu = Utils.findRequiredViewAsType(source, R.id.rl_tousu, "field 'rlTousu'", RelativeLayout.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    target.btCommDel = Utils.findRequiredViewAsType(source, R.id.bt_comm_del, "field 'btCommDel'", Button.class);
  }

  @Override
  public void unbind() {
    AppealMeActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to its views so they can be collected
    // while the activity object lives on.
    target.tvBack = null;
    target.tvMainLeft = null;
    target.tvMainTitle = null;
    target.tvMainRight = null;
    target.ivMainRightRight = null;
    target.ivMainRight = null;
    target.layoutHead = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPinglun = null;
    target.rlTousu = null;
    target.etPost = null;
    target.btCommDel = null;
  }
}
