/*
 * Connects a dangqiangorder instance to its layout in the ButterKnife manner. The back arrow is
 * bound with a debouncing listener, and the order list is only looked up. unbind clears both
 * fields and the listener, and it throws on a second call.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the current orders screen's back arrow and list; the back arrow calls target.onClick().
 */
public class dangqiangorder_ViewBinding<T extends dangqiangorder> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public dangqiangorder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dangqianorder_back_choosetime, "field 'dangqianorderBackChoosetime' and method 'onClick'");
    target.dangqianorderBackChoosetime = Utils.castView(view, R.id.dangqianorder_back_choosetime, "field 'dangqianorderBackChoosetime'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.dangqianorderListview = Utils.findRequiredViewAsType(source, R.id.dangqianorder_listview, "field 'dangqianorderListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dangqianorderBackChoosetime = null;
    target.dangqianorderListview = null;

    // viewBack is the same view as the back arrow field, kept so its listener can be removed after
    // that field is nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
