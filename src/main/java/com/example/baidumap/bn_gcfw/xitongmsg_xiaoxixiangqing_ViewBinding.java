/*
 * Connects xitongmsg_xiaoxixiangqing to its layout. The constructor looks up five views by id in
 * source, stores them in the target's fields, and gives the back and biaoji views click listeners
 * that call target.onClick. unbind reverses this by clearing the fields and listeners, and it can
 * run only once.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class xitongmsg_xiaoxixiangqing_ViewBinding<T extends xitongmsg_xiaoxixiangqing> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that unbind can detach its listener.
   */
  private View view2131427615;

  /**
   * Holds the biaoji view for the same reason.
   */
  private View view2131427621;

  @UiThread
  public xitongmsg_xiaoxixiangqing_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method that need this view and is used in the
    // error raised if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.xiaoxixiangqing_back, "field 'xiaoxixiangqingBack' and method 'onClick'");
    target.xiaoxixiangqingBack = Utils.castView(view, R.id.xiaoxixiangqing_back, "field 'xiaoxixiangqingBack'", ImageView.class);
    view2131427615 = view;
    // DebouncingOnClickListener hands the view to doClick, which passes it to the target's single
    // onClick so that the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiaoxixiangqingXxlx = Utils.findRequiredViewAsType(source, R.id.xiaoxixiangqing_xxlx, "field 'xiaoxixiangqingXxlx'", TextView.class);
    target.xiaoxixiangqingTime = Utils.findRequiredViewAsType(source, R.id.xiaoxixiangqing_time, "field 'xiaoxixiangqingTime'", TextView.class);
    target.xiaoxixiangqingContents = Utils.findRequiredViewAsType(source, R.id.xiaoxixiangqing_contents, "field 'xiaoxixiangqingContents'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiaoxixiangqing_biaoji, "field 'xiaoxixiangqingBiaoji' and method 'onClick'");
    target.xiaoxixiangqingBiaoji = Utils.castView(view, R.id.xiaoxixiangqing_biaoji, "field 'xiaoxixiangqingBiaoji'", TextView.class);
    view2131427621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xiaoxixiangqingBack = null;
    target.xiaoxixiangqingXxlx = null;
    target.xiaoxixiangqingTime = null;
    target.xiaoxixiangqingContents = null;
    target.xiaoxixiangqingBiaoji = null;

    // The listeners are removed so the views no longer reference the target.
    view2131427615.setOnClickListener(null);
    view2131427615 = null;
    view2131427621.setOnClickListener(null);
    view2131427621 = null;

    this.target = null;
  }
}
