/*
 * Login screen. After inflating its layout and receiving its injected presenter, it attaches
 * itself and wires the login button to pass the typed user id and password to the presenter. On
 * success the presenter calls openMainActivity, which replaces this screen with home; the
 * presenter is detached when the activity is destroyed.
 */
package com.telletia.irm.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.telletia.irm.R;
import com.telletia.irm.ui.base.BaseActivity;
import com.telletia.irm.ui.forget.ForgetPwdActivity;
import com.telletia.irm.ui.home.HomeActivity;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginMvpView {

    @Inject
    LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> mPresenter;

    private EditText mUserIdEditText;
    private EditText mPasswordEditText;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must precede onAttach, because mPresenter is only set here.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // setUp looks views up by id, so it has to run after setContentView.
        setUp();
    }

    @Override
    protected void setUp() {
        mUserIdEditText = findViewById(R.id.et_user_id);
        mPasswordEditText = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            hideKeyboard();
            // The text is passed untrimmed, so a field holding only spaces passes the presenter's
            // empty checks.
            mPresenter.onServerLoginClick(mUserIdEditText.getText().toString(),
                    mPasswordEditText.getText().toString());
        });
        // The forgot-password screen opens on top, and login stays in the back stack beneath it.
        findViewById(R.id.txt_forgot_password).setOnClickListener(
                v -> startActivity(ForgetPwdActivity.getStartIntent(this)));
    }

    @Override
    public void openMainActivity() {
        startActivity(HomeActivity.getStartIntent(this));
        // finish removes login from the back stack, so Back on the home screen does not return
        // here.
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
