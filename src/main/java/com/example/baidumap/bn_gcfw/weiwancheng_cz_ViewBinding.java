/*
 * Wires the five @BindView fields of weiwancheng_cz to views found by id in source, so
 * ButterKnife.bind in its onCreate reaches this constructor. No listeners are set here, since the
 * activity attaches its own back click. unbind nulls those fields and target, and a second call
 * throws IllegalStateException.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class weiwancheng_cz_ViewBinding<T extends weiwancheng_cz> implements Unbinder {
  protected T target;

  @UiThread
  public weiwancheng_cz_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared widget type, so the layout must give these ids
    // that exact class or construction fails.
    target.weiwanchengchongzhiBack = Utils.findRequiredViewAsType(source, R.id.weiwanchengchongzhi_back, "field 'weiwanchengchongzhiBack'", ImageView.class);
    target.wwzchongzhiZhanghu = Utils.findRequiredViewAsType(source, R.id.wwzchongzhi_zhanghu, "field 'wwzchongzhiZhanghu'", TextView.class);
    target.wwzchongzhiHuming = Utils.findRequiredViewAsType(source, R.id.wwzchongzhi_huming, "field 'wwzchongzhiHuming'", TextView.class);
    target.wwzchongzhiKaihuhang = Utils.findRequiredViewAsType(source, R.id.wwzchongzhi_kaihuhang, "field 'wwzchongzhiKaihuhang'", TextView.class);
    target.weiwanchengchongzhiListview = Utils.findRequiredViewAsType(source, R.id.weiwanchengchongzhi_listview, "field 'weiwanchengchongzhiListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weiwanchengchongzhiBack = null;
    target.wwzchongzhiZhanghu = null;
    target.wwzchongzhiHuming = null;
    target.wwzchongzhiKaihuhang = null;
    target.weiwanchengchongzhiListview = null;

    this.target = null;
  }
}
