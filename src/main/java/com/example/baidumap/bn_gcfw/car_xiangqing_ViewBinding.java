/*
 * Binds car_xiangqing's view fields to views found by id under a source view. The back and confirm
 * views route their clicks to target.onClick through ButterKnife's DebouncingOnClickListener.
 * unbind reverses all of this: it nulls the target's fields, removes both click listeners and
 * drops the target, so a second unbind throws.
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

public class car_xiangqing_ViewBinding<T extends car_xiangqing> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back view's click listener.
   */
  private View view2131427456;

  /**
   * Kept so that unbind can remove the confirm view's click listener.
   */
  private View view2131427471;

  @UiThread
  public car_xiangqing_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error, and castView checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.car_xiangqing_back, "field 'carXiangqingBack' and method 'onClick'");
    target.carXiangqingBack = Utils.castView(view, R.id.car_xiangqing_back, "field 'carXiangqingBack'", ImageView.class);
    view2131427456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step for views that need no listener.
    target.carXiangqingTitle = Utils.findRequiredViewAsType(source, R.id.car_xiangqing_title, "field 'carXiangqingTitle'", TextView.class);
    target.carxiangxiYansepinpai = Utils.findRequiredViewAsType(source, R.id.carxiangxi_yansepinpai, "field 'carxiangxiYansepinpai'", TextView.class);
    target.carxiangxiXinghao = Utils.findRequiredViewAsType(source, R.id.carxiangxi_xinghao, "field 'carxiangxiXinghao'", TextView.class);
    target.carxiangxiPailiang = Utils.findRequiredViewAsType(source, R.id.carxiangxi_pailiang, "field 'carxiangxiPailiang'", TextView.class);
    target.carxiangxiLeixing = Utils.findRequiredViewAsType(source, R.id.carxiangxi_leixing, "field 'carxiangxiLeixing'", TextView.class);
    target.carxiangxiRijia = Utils.findRequiredViewAsType(source, R.id.carxiangxi_rijia, "field 'carxiangxiRijia'", TextView.class);
    target.carxiangxiZuoweishu = Utils.findRequiredViewAsType(source, R.id.carxiangxi_zuoweishu, "field 'carxiangxiZuoweishu'", TextView.class);
    target.carxiangxiShiyouhao = Utils.findRequiredViewAsType(source, R.id.carxiangxi_shiyouhao, "field 'carxiangxiShiyouhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_xiangqing_sure, "field 'carXiangqingSure' and method 'onClick'");
    target.carXiangqingSure = Utils.castView(view, R.id.car_xiangqing_sure, "field 'carXiangqingSure'", TextView.class);
    view2131427471 = view;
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
    // this.target is nulled at the end of unbind, so a second call fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carXiangqingBack = null;
    target.carXiangqingTitle = null;
    target.carxiangxiYansepinpai = null;
    target.carxiangxiXinghao = null;
    target.carxiangxiPailiang = null;
    target.carxiangxiLeixing = null;
    target.carxiangxiRijia = null;
    target.carxiangxiZuoweishu = null;
    target.carxiangxiShiyouhao = null;
    target.carXiangqingSure = null;

    // Removing the listeners stops the views from calling onClick on an activity whose fields are
    // now null.
    view2131427456.setOnClickListener(null);
    view2131427456 = null;
    view2131427471.setOnClickListener(null);
    view2131427471 = null;

    this.target = null;
  }
}
