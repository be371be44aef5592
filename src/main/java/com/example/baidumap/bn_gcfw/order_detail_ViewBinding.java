/*
 * Connects an order_detail instance to its inflated views. The constructor finds each required
 * view in source by id, casts it to the field's widget type and stores it in the target's field.
 * Four of those views also get a click listener that forwards to target.onClick, and they are kept
 * in private fields so unbind can detach the listeners later. The constructor runs on the UI
 * thread. unbind undoes all of this and may run only once, since it clears target.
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

public class order_detail_ViewBinding<T extends order_detail> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as target.ddxqBack, so unbind can still remove its listener after the
   * target field has been nulled; the three view fields below do the same for the other clickable
   * views.
   */
  private View view2131427562;

  private View view2131427564;

  private View view2131427565;

  private View view2131427576;

  @UiThread
  public order_detail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the raw view is needed
    // twice, for the field and for the listener. The description string names the field and method
    // and appears in the exception thrown when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.ddxq_back, "field 'ddxqBack' and method 'onClick'");
    target.ddxqBack = Utils.castView(view, R.id.ddxq_back, "field 'ddxqBack'", ImageView.class);
    view2131427562 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once. All four listeners call the same target.onClick,
    // which must tell the callers apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddxq_gochongzhi, "field 'ddxqGochongzhi' and method 'onClick'");
    target.ddxqGochongzhi = Utils.castView(view, R.id.ddxq_gochongzhi, "field 'ddxqGochongzhi'", TextView.class);
    view2131427564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_orderbt, "field 'sureOrderbt' and method 'onClick'");
    target.sureOrderbt = Utils.castView(view, R.id.sure_orderbt, "field 'sureOrderbt'", Button.class);
    view2131427565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step; a missing id or a view of another
    // class makes construction fail.
    target.ddxqSuoxuancar = Utils.findRequiredViewAsType(source, R.id.ddxq_suoxuancar, "field 'ddxqSuoxuancar'", TextView.class);
    target.ddxqCarleixing = Utils.findRequiredViewAsType(source, R.id.ddxq_carleixing, "field 'ddxqCarleixing'", TextView.class);
    target.ddxqCarnum = Utils.findRequiredViewAsType(source, R.id.ddxq_carnum, "field 'ddxqCarnum'", TextView.class);
    target.ddxqLxrname = Utils.findRequiredViewAsType(source, R.id.ddxq_lxrname, "field 'ddxqLxrname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ddxq_choosename, "field 'ddxqChoosename' and method 'onClick'");
    target.ddxqChoosename = Utils.castView(view, R.id.ddxq_choosename, "field 'ddxqChoosename'", ImageView.class);
    view2131427576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ddxqPhonenum = Utils.findRequiredViewAsType(source, R.id.ddxq_phonenum, "field 'ddxqPhonenum'", EditText.class);
    target.ddxqOutchoosedriver = Utils.findRequiredViewAsType(source, R.id.ddxq_outchoosedriver, "field 'ddxqOutchoosedriver'", TextView.class);
    target.ddxqAlldays = Utils.findRequiredViewAsType(source, R.id.ddxq_alldays, "field 'ddxqAlldays'", TextView.class);
    target.ddxqCardanjia = Utils.findRequiredViewAsType(source, R.id.ddxq_cardanjia, "field 'ddxqCardanjia'", TextView.class);
    target.ddxqAllcarjiage = Utils.findRequiredViewAsType(source, R.id.ddxq_allcarjiage, "field 'ddxqAllcarjiage'", TextView.class);
    target.ddxqDriverdanjia = Utils.findRequiredViewAsType(source, R.id.ddxq_driverdanjia, "field 'ddxqDriverdanjia'", TextView.class);
    target.ddxqDriverallmoney = Utils.findRequiredViewAsType(source, R.id.ddxq_driverallmoney, "field 'ddxqDriverallmoney'", TextView.class);
    target.ddxqHejimoney = Utils.findRequiredViewAsType(source, R.id.ddxq_hejimoney, "field 'ddxqHejimoney'", TextView.class);
    target.ddxqKaneimoney = Utils.findRequiredViewAsType(source, R.id.ddxq_kaneimoney, "field 'ddxqKaneimoney'", TextView.class);
    target.ddxqAlldaysxx = Utils.findRequiredViewAsType(source, R.id.ddxq_alldaysxx, "field 'ddxqAlldaysxx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying target into a local and checking it for null makes a second unbind fail loudly
    // instead of writing through a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddxqBack = null;
    target.ddxqGochongzhi = null;
    target.sureOrderbt = null;
    target.ddxqSuoxuancar = null;
    target.ddxqCarleixing = null;
    target.ddxqCarnum = null;
    target.ddxqLxrname = null;
    target.ddxqChoosename = null;
    target.ddxqPhonenum = null;
    target.ddxqOutchoosedriver = null;
    target.ddxqAlldays = null;
    target.ddxqCardanjia = null;
    target.ddxqAllcarjiage = null;
    target.ddxqDriverdanjia = null;
    target.ddxqDriverallmoney = null;
    target.ddxqHejimoney = null;
    target.ddxqKaneimoney = null;
    target.ddxqAlldaysxx = null;

    // Listeners are removed before the held views are dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable through the view.
    view2131427562.setOnClickListener(null);
    view2131427562 = null;
    view2131427564.setOnClickListener(null);
    view2131427564 = null;
    view2131427565.setOnClickListener(null);
    view2131427565 = null;
    view2131427576.setOnClickListener(null);
    view2131427576 = null;

    this.target = null;
  }
}
