/*
 * Connects look_order_xiangqing's annotated fields and its onClick method to views in the inflated
 * layout. The constructor looks up each id in source and stores the view in the matching target
 * field. The back image, the delete text and the contact-driver text also get debouncing click
 * listeners that forward to target.onClick, and they are kept in the three View fields so unbind
 * can detach them. unbind clears every field and listener and then drops target, so a second call
 * throws.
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

/**
 * target is held only between construction and unbind; the three View fields keep the clickable
 * views so their listeners can be removed later.
 */
public class look_order_xiangqing_ViewBinding<T extends look_order_xiangqing> implements Unbinder {
  protected T target;

  private View view2131427529;

  private View view2131427543;

  private View view2131427546;

  @UiThread
  public look_order_xiangqing_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is missing from
    // source; castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.weichuli_orderxiangqing_back, "field 'weichuliOrderxiangqingBack' and method 'onClick'");
    target.weichuliOrderxiangqingBack = Utils.castView(view, R.id.weichuli_orderxiangqing_back, "field 'weichuliOrderxiangqingBack'", ImageView.class);
    view2131427529 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and type-checked in one step and get no listener.
    target.weichuliOrderOrdertime = Utils.findRequiredViewAsType(source, R.id.weichuli_order_ordertime, "field 'weichuliOrderOrdertime'", TextView.class);
    target.weichuliOrderCarnum = Utils.findRequiredViewAsType(source, R.id.weichuli_order_carnum, "field 'weichuliOrderCarnum'", TextView.class);
    target.weichuliOrderPeople = Utils.findRequiredViewAsType(source, R.id.weichuli_order_people, "field 'weichuliOrderPeople'", TextView.class);
    target.weichuliOrderPhone = Utils.findRequiredViewAsType(source, R.id.weichuli_order_phone, "field 'weichuliOrderPhone'", TextView.class);
    target.lookOrderXiangqingYufujine = Utils.findRequiredViewAsType(source, R.id.look_order_xiangqing_yufujine, "field 'lookOrderXiangqingYufujine'", TextView.class);
    target.lookOrderXiangqingSijibianhao = Utils.findRequiredViewAsType(source, R.id.look_order_xiangqing_sijibianhao, "field 'lookOrderXiangqingSijibianhao'", TextView.class);
    target.weichuliOrderZhuangtai = Utils.findRequiredViewAsType(source, R.id.weichuli_order_zhuangtai, "field 'weichuliOrderZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weichuli_order_delete, "field 'weichuliOrderDelete' and method 'onClick'");
    target.weichuliOrderDelete = Utils.castView(view, R.id.weichuli_order_delete, "field 'weichuliOrderDelete'", TextView.class);
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lookOrderXiangqingChuxingriqi = Utils.findRequiredViewAsType(source, R.id.look_order_xiangqing_chuxingriqi, "field 'lookOrderXiangqingChuxingriqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_order_xiangqing_lianxisiji, "field 'lookOrderXiangqingLianxisiji' and method 'onClick'");
    target.lookOrderXiangqingLianxisiji = Utils.castView(view, R.id.look_order_xiangqing_lianxisiji, "field 'lookOrderXiangqingLianxisiji'", TextView.class);
    view2131427546 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weichuliOrderxiangqingBack = null;
    target.weichuliOrderOrdertime = null;
    target.weichuliOrderCarnum = null;
    target.weichuliOrderPeople = null;
    target.weichuliOrderPhone = null;
    target.lookOrderXiangqingYufujine = null;
    target.lookOrderXiangqingSijibianhao = null;
    target.weichuliOrderZhuangtai = null;
    target.weichuliOrderDelete = null;
    target.lookOrderXiangqingChuxingriqi = null;
    target.lookOrderXiangqingLianxisiji = null;

    // Listeners are detached before the views are dropped, so the views no longer call into the
    // activity.
    view2131427529.setOnClickListener(null);
    view2131427529 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427546.setOnClickListener(null);
    view2131427546 = null;

    this.target = null;
  }
}
