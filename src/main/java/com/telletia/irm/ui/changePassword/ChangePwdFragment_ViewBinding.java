/*
 * ButterKnife binding for ChangePwdFragment: the constructor finds the three text fields and the
 * button in the inflated view, assigns them to the fragment and sends button clicks to
 * setBtnChangePwd. unbind reverses all of this and may run only once per binding.
 */
package com.telletia.irm.ui.changePassword;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.irm.R;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  private ChangePwdFragment target;

  private View btnChangePwdView;

  @UiThread
  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.txtOldPwd = Utils.findRequiredViewAsType(source, R.id.txtOldPwd, "field 'txtOldPwd'", TextInputEditText.class);
    target.txtNewPwd = Utils.findRequiredViewAsType(source, R.id.txtNewPwd, "field 'txtNewPwd'", TextInputEditText.class);
    target.txtConfPwd = Utils.findRequiredViewAsType(source, R.id.txtConfPwd, "field 'txtConfPwd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnChangePwd, "field 'btnChangePwd' and method 'setBtnChangePwd'");
    target.btnChangePwd = Utils.castView(view, R.id.btnChangePwd, "field 'btnChangePwd'", Button.class);
    btnChangePwdView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnChangePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdFragment target = this.target;
    // Clearing target first makes a second unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOldPwd = null;
    target.txtNewPwd = null;
    target.txtConfPwd = null;
    target.btnChangePwd = null;

    // Removing the listener stops clicks from reaching the fragment after its fields are cleared.
    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;
  }
}
