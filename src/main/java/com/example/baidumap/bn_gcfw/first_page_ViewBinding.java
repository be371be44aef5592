/*
 * Connects a first_page instance to its layout in the ButterKnife manner. Two ImageViews and two
 * TextViews are found, cast and stored in the target, and each gets a debouncing listener that
 * forwards the tapped view to target.onClick. Three EditText fields are only looked up and stored.
 * unbind clears all seven fields and the four listeners, and it throws if called again after
 * clearing.
 */
package com.example.baidumap.bn_gcfw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the login screen's fields and routes its four clickable views to target.onClick.
 */
public class first_page_ViewBinding<T extends first_page> implements Unbinder {
  protected T target;

  /**
   * Each view kept here is the same object as its target field, held so unbind can still reach it
   * to remove the listener.
   */
  private View viewFirstPageBitmap;

  private View viewRefurbish;

  private View viewButtomYiyiv;

  private View viewLoginButton;

  @UiThread
  public first_page_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, naming the field and method from the quoted
    // text; castView likewise fails if the view is not the stated type.
    view = Utils.findRequiredView(source, R.id.first_page_bitmap, "field 'first_page_bitmap' and method 'onClick'");
    target.first_page_bitmap = Utils.castView(view, R.id.first_page_bitmap, "field 'first_page_bitmap'", ImageView.class);
    viewFirstPageBitmap = view;
    // One onClick serves all four views, and the passed view is what tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refurbish, "field 'refurbish' and method 'onClick'");
    target.refurbish = Utils.castView(view, R.id.refurbish, "field 'refurbish'", ImageView.class);
    viewRefurbish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttom_yiyiv, "field 'buttom_yiyiv' and method 'onClick'");
    target.buttom_yiyiv = Utils.castView(view, R.id.buttom_yiyiv, "field 'buttom_yiyiv'", TextView.class);
    viewButtomYiyiv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input fields get no listener, so they need no entry among the kept views.
    target.virtualCard = Utils.findRequiredViewAsType(source, R.id.virtual_card, "field 'virtualCard'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    target.loginCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'loginCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.first_page_bitmap = null;
    target.refurbish = null;
    target.buttom_yiyiv = null;
    target.loginButton = null;
    target.virtualCard = null;
    target.loginPass = null;
    target.loginCode = null;

    viewFirstPageBitmap.setOnClickListener(null);
    viewFirstPageBitmap = null;
    viewRefurbish.setOnClickListener(null);
    viewRefurbish = null;
    viewButtomYiyiv.setOnClickListener(null);
    viewButtomYiyiv = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;

    this.target = null;
  }
}
