/*
 * Connects a HistoryAdapter.EmptyViewHolder to its inflated layout. The constructor looks up the
 * retry button and the message text by id, stores them in the holder's fields, and routes retry
 * clicks to onRetryClick. unbind undoes all of it.
 */
package com.telletia.irm.ui.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.irm.R;

public class HistoryAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.EmptyViewHolder target;

  /**
   * Kept only so unbind can still reach the retry button and remove its click listener after the
   * holder's fields are nulled.
   */
  private View view2131230805;

  @UiThread
  public HistoryAdapter$EmptyViewHolder_ViewBinding(final HistoryAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'retryButton' and method 'onRetryClick'");
    target.retryButton = Utils.castView(view, R.id.btn_retry, "field 'retryButton'", Button.class);
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.EmptyViewHolder target = this.target;
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryButton = null;
    target.messageTextView = null;

    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
