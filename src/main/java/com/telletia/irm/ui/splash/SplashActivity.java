/*
 * Start screen with no layout of its own. It injects its presenter and attaches, and during that
 * attach the presenter picks the login or the home screen. Both open methods finish this activity,
 * so Back never returns to it.
 */
package com.telletia.irm.ui.splash;

import android.os.Bundle;

import com.telletia.irm.ui.base.BaseActivity;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.login.LoginActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView, SplashMvpInteractor> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede onAttach, since attaching triggers the navigation at once.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    public void openMainActivity() {
        startActivity(HomeActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
    }
}
