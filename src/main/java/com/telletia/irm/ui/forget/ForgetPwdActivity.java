/*
 * Password-reset screen that takes an email and hands it to an injected presenter, which calls
 * back through ForgetPwdMvpView. In onCreate, injection must come before binding and attaching,
 * since the click handlers use mPresenter. On success a snackbar confirms the email, and its
 * action closes the screen.
 */
package com.telletia.irm.ui.forget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.irm.R;
import com.telletia.irm.ui.base.BaseActivity;

import javax.inject.Inject;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdMvpView {

    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.btn_forgetPwd)
    Button btn_forgetPwd;
    @BindView(R.id.et_email)
    EditText mEmailEditText;


    @Inject
    ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> mPresenter;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        // Fills mPresenter; this has to happen before onAttach below.
        getActivityComponent().inject(this);

        // Binds the annotated views and click methods; the returned unbinder is handed to the base
        // class.
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);
    }


    @Override
    protected void setUp() {

    }

    @OnClick(R.id.btn_forgetPwd)
    void onForgotClick(View v) {
        // Passes the typed text unchanged; the presenter rejects it if empty.
        mPresenter.onServerForgetClick(mEmailEditText.getText().toString());
    }

    @Override
    public void openLoginActivity() {
        // The screen stays open until the user taps OK, which clears the email field and finishes
        // the activity.
        showSnackBarAction("Your password has been sent to your email.Please check email", "OK",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmailEditText.setText("");
                        finish();
                    }
                });
    }

    @OnClick(R.id.txtCancel)
    public void onCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter see the view as gone, so late replies are
        // ignored.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
