/*
 * Connects a calendar_control_2 instance to its layout in the ButterKnife manner. The constructor
 * finds four required views, casts each to RelativeLayout and stores it in the target's field. It
 * gives each one a debouncing listener that forwards the clicked view to target.onClick. unbind
 * reverses this by clearing the target fields and the listeners, and it works only once per
 * binding.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the main menu's four tiles and routes their clicks to target.onClick.
 */
public class calendar_control_2_ViewBinding<T extends calendar_control_2> implements Unbinder {
  protected T target;

  /**
   * The found views are kept here so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View viewDanqiangOrder;

  private View viewXitongMsg;

  private View viewWeiwanchengOrder;

  private View viewMineZh;

  @UiThread
  public calendar_control_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.danqiang_order, "field 'danqiangOrder' and method 'onClick'");
    target.danqiangOrder = Utils.castView(view, R.id.danqiang_order, "field 'danqiangOrder'", RelativeLayout.class);
    viewDanqiangOrder = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; the clicked view
    // is passed through, so one onClick serves all four tiles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xitong_msg, "field 'xitongMsg' and method 'onClick'");
    target.xitongMsg = Utils.castView(view, R.id.xitong_msg, "field 'xitongMsg'", RelativeLayout.class);
    viewXitongMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiwancheng_order, "field 'weiwanchengOrder' and method 'onClick'");
    target.weiwanchengOrder = Utils.castView(view, R.id.weiwancheng_order, "field 'weiwanchengOrder'", RelativeLayout.class);
    viewWeiwanchengOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zh, "field 'mineZh' and method 'onClick'");
    target.mineZh = Utils.castView(view, R.id.mine_zh, "field 'mineZh'", RelativeLayout.class);
    viewMineZh = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.danqiangOrder = null;
    target.xitongMsg = null;
    target.weiwanchengOrder = null;
    target.mineZh = null;

    viewDanqiangOrder.setOnClickListener(null);
    viewDanqiangOrder = null;
    viewXitongMsg.setOnClickListener(null);
    viewXitongMsg = null;
    viewWeiwanchengOrder.setOnClickListener(null);
    viewWeiwanchengOrder = null;
    viewMineZh.setOnClickListener(null);
    viewMineZh = null;

    this.target = null;
  }
}
