/*
 * Binds the views of AboutFragment. The constructor looks up the web view and the back button in
 * the given root view and wires the button to onNavBackClick. unbind undoes both steps so the
 * fragment can be released.
 */
package com.telletia.irm.ui.about;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.irm.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View view7f0800cf;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, so a layout change fails at bind time rather
    // than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onNavBackClick'");
    view7f0800cf = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap gives one back
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops the button's hold on the fragment through the anonymous
    // listener.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
  }
}
