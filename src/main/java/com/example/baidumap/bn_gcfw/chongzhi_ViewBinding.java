/*
 * Wires the chongzhi activity's views and click handling into its fields. The constructor looks up
 * each required view in source, casts it to the field's type and stores it on the target. The
 * back, recharge and edit buttons also get a debouncing listener that forwards to target.onClick.
 * unbind reverses this, clearing every field and listener; a second call throws.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class chongzhi_ViewBinding<T extends chongzhi> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button view so unbind can remove the listener set on it; the next two fields do
   * the same for the recharge and edit buttons.
   */
  private View view2131427474;

  private View view2131427481;

  private View view2131427495;

  @UiThread
  public chongzhi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.chongzhi_back, "field 'chongzhiBack' and method 'onClick'");
    target.chongzhiBack = Utils.castView(view, R.id.chongzhi_back, "field 'chongzhiBack'", ImageView.class);
    view2131427474 = view;
    // The debouncing listener filters rapid repeated taps, and whatever gets through is passed to
    // the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.chongzhiUesrname = Utils.findRequiredViewAsType(source, R.id.chongzhi_uesrname, "field 'chongzhiUesrname'", TextView.class);
    target.chongzhiInput = Utils.findRequiredViewAsType(source, R.id.chongzhi_input, "field 'chongzhiInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chongzhi_chongzhibt, "field 'chongzhiChongzhibt' and method 'onClick'");
    target.chongzhiChongzhibt = Utils.castView(view, R.id.chongzhi_chongzhibt, "field 'chongzhiChongzhibt'", Button.class);
    view2131427481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chongzhiName1 = Utils.findRequiredViewAsType(source, R.id.chongzhi_name1, "field 'chongzhiName1'", EditText.class);
    target.chongzhiPhone1 = Utils.findRequiredViewAsType(source, R.id.chongzhi_phone1, "field 'chongzhiPhone1'", EditText.class);
    target.chongzhiName2 = Utils.findRequiredViewAsType(source, R.id.chongzhi_name2, "field 'chongzhiName2'", EditText.class);
    target.chongzhiPhone2 = Utils.findRequiredViewAsType(source, R.id.chongzhi_phone2, "field 'chongzhiPhone2'", EditText.class);
    target.chongzhiName3 = Utils.findRequiredViewAsType(source, R.id.chongzhi_name3, "field 'chongzhiName3'", EditText.class);
    target.chongzhiPhone3 = Utils.findRequiredViewAsType(source, R.id.chongzhi_phone3, "field 'chongzhiPhone3'", EditText.class);
    target.chongzhiMoney = Utils.findRequiredViewAsType(source, R.id.chongzhi_money, "field 'chongzhiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi_xiugai, "field 'chongzhiXiugai' and method 'onClick'");
    target.chongzhiXiugai = Utils.castView(view, R.id.chongzhi_xiugai, "field 'chongzhiXiugai'", Button.class);
    view2131427495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chongzhiBack = null;
    target.imageView2 = null;
    target.chongzhiUesrname = null;
    target.chongzhiInput = null;
    target.chongzhiChongzhibt = null;
    target.chongzhiName1 = null;
    target.chongzhiPhone1 = null;
    target.chongzhiName2 = null;
    target.chongzhiPhone2 = null;
    target.chongzhiName3 = null;
    target.chongzhiPhone3 = null;
    target.chongzhiMoney = null;
    target.chongzhiXiugai = null;

    // The listeners reference target, so they are removed along with the stored views to release
    // the activity.
    view2131427474.setOnClickListener(null);
    view2131427474 = null;
    view2131427481.setOnClickListener(null);
    view2131427481 = null;
    view2131427495.setOnClickListener(null);
    view2131427495 = null;

    // Marks the binding as cleared, which the check at the top of unbind depends on.
    this.target = null;
  }
}
