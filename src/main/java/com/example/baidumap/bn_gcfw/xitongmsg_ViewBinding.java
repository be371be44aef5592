/*
 * Connects an xitongmsg instance to its layout in the ButterKnife manner. The back arrow gets a
 * debouncing listener that calls the argument-free target.onClick, and the message list is only
 * looked up. unbind clears both fields and the listener, and it throws if they were already
 * cleared.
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
 * Binds the messages screen's back arrow and list; the back arrow calls target.onClick().
 */
public class xitongmsg_ViewBinding<T extends xitongmsg> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public xitongmsg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.xitong_msg_back, "field 'xitongMsgBack' and method 'onClick'");
    target.xitongMsgBack = Utils.castView(view, R.id.xitong_msg_back, "field 'xitongMsgBack'", ImageView.class);
    viewBack = view;
    // The tapped view is not forwarded, since onClick here takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.xitongmsgListview = Utils.findRequiredViewAsType(source, R.id.xitongmsg_listview, "field 'xitongmsgListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xitongMsgBack = null;
    target.xitongmsgListview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
