/*
 * Connects a car_list instance to its layout in the ButterKnife manner. The back arrow and the
 * three filter rows are found, cast and stored in the target, and each gets a debouncing listener
 * that passes the tapped view to target.onClick. The list, search box and title are only looked up
 * and stored. unbind clears all seven target fields and the four listeners, and it throws if the
 * binding was already cleared.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the car list's views and routes back and the three filter buttons to target.onClick.
 */
public class car_list_ViewBinding<T extends car_list> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable views are kept, since unbind needs them to remove listeners after the
   * target fields are nulled.
   */
  private View viewCarListBack;

  private View viewCarListPpxc;

  private View viewCarListFlxc;

  private View viewCarListQbcl;

  @UiThread
  public car_list_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field and method names if the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.car_list_back, "field 'carListBack' and method 'onClick'");
    target.carListBack = Utils.castView(view, R.id.car_list_back, "field 'carListBack'", ImageView.class);
    viewCarListBack = view;
    // Every clickable view forwards to the same onClick, and the passed view is the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_list_ppxc, "field 'carListPpxc' and method 'onClick'");
    target.carListPpxc = Utils.castView(view, R.id.car_list_ppxc, "field 'carListPpxc'", RelativeLayout.class);
    viewCarListPpxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_list_flxc, "field 'carListFlxc' and method 'onClick'");
    target.carListFlxc = Utils.castView(view, R.id.car_list_flxc, "field 'carListFlxc'", RelativeLayout.class);
    viewCarListFlxc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_list_qbcl, "field 'carListQbcl' and method 'onClick'");
    target.carListQbcl = Utils.castView(view, R.id.car_list_qbcl, "field 'carListQbcl'", RelativeLayout.class);
    viewCarListQbcl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; these three views get no click handling.
    target.carListListview = Utils.findRequiredViewAsType(source, R.id.car_list_listview, "field 'carListListview'", ListView.class);
    target.carListSearchView = Utils.findRequiredViewAsType(source, R.id.car_list_searchView, "field 'carListSearchView'", SearchView.class);
    target.carListTitle = Utils.findRequiredViewAsType(source, R.id.car_list_title, "field 'carListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carListBack = null;
    target.carListPpxc = null;
    target.carListFlxc = null;
    target.carListQbcl = null;
    target.carListListview = null;
    target.carListSearchView = null;
    target.carListTitle = null;

    viewCarListBack.setOnClickListener(null);
    viewCarListBack = null;
    viewCarListPpxc.setOnClickListener(null);
    viewCarListPpxc = null;
    viewCarListFlxc.setOnClickListener(null);
    viewCarListFlxc = null;
    viewCarListQbcl.setOnClickListener(null);
    viewCarListQbcl = null;

    // Cleared last, which is what makes a later unbind call fail at the guard above.
    this.target = null;
  }
}
