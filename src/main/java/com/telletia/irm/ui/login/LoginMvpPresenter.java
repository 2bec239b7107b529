/*
 * Login presenter contract, scoped PerActivity, adding the login button's handler that receives
 * the entered user id and password.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.base.MvpPresenter;

@PerActivity
public interface LoginMvpPresenter<V extends LoginMvpView, I extends LoginMvpInteractor>
        extends MvpPresenter<V, I> {

    void onServerLoginClick(String userId, String password);
}
