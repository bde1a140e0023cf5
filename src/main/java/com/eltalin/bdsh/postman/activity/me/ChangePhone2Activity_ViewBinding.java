/*
 * Binds ChangePhone2Activity's views by resource id and routes clicks on the code button, back
 * image and next button to its onViewClicked. The constructor fills the activity's fields and
 * keeps each clickable view so that unbind can detach its listener. After unbind the fields and
 * kept views are null, and a second unbind throws.
 */
package com.eltalin.bdsh.postman.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltalin.bdsh.postman.R;

public class ChangePhone2Activity_ViewBinding implements Unbinder {
  private ChangePhone2Activity target;

  /**
   * The view2131296412, view2131296612 and view2131296409 fields hold the clickable views so
   * unbind can remove their listeners.
   */
  private View view2131296412;

  private View view2131296612;

  private View view2131296409;

  public ChangePhone2Activity_ViewBinding(ChangePhone2Activity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhone2Activity_ViewBinding(final ChangePhone2Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.changePhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.change_phone_et_phone, "field 'changePhoneEtPhone'", EditText.class);
    target.changePhoneEtCode = Utils.findRequiredViewAsType(source, R.id.change_phone_et_code, "field 'changePhoneEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_phone_tv_code, "field 'changePhoneTvCode' and method 'onViewClicked'");
    target.changePhoneTvCode = Utils.castView(view, R.id.change_phone_tv_code, "field 'changePhoneTvCode'", TextView.class);
    view2131296412 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is kept only for its click listener and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.change_phone_btn_next, "method 'onViewClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhone2Activity target = this.target;
    // A null target shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhoneEtPhone = null;
    target.changePhoneEtCode = null;
    target.changePhoneTvCode = null;
    target.imgBack = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
