/*
 * Connects ForgetPwdActivity's annotated fields and click methods to the views in its layout. The
 * constructor finds each required view by id, casts it, stores it in the activity and wires clicks
 * through debouncing listeners. unbind undoes all of this exactly once. The two stored View fields
 * exist only so unbind can remove their listeners.
 */
package com.telletia.irm.ui.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.irm.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View btnForgetPwdView;
    private View txtCancelView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // With no explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws with the given description if the id is missing from the layout, so a
        // layout mismatch fails at bind time.
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_forgetPwd, "field 'btn_forgetPwd' and method 'onForgotClick'");
        target.btn_forgetPwd = Utils.castView(view, R.id.btn_forgetPwd, "field 'btn_forgetPwd'", Button.class);
        btnForgetPwdView = view;
        // The debouncing listener ignores clicks that follow the first in quick succession, so a
        // double tap makes one reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onCancel'");
        target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
        txtCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmailEditText = null;
        target.btn_forgetPwd = null;
        target.txtCancel = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        btnForgetPwdView.setOnClickListener(null);
        btnForgetPwdView = null;
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
    }
}
