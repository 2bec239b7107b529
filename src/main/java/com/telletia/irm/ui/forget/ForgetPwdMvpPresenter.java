/*
 * Presenter contract for the reset screen, scoped per activity; the view passes the typed email to
 * onServerForgetClick.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.base.MvpPresenter;

@PerActivity
public interface ForgetPwdMvpPresenter<V extends ForgetPwdMvpView, I extends ForgetPwdMvpInteractor>
    extends MvpPresenter<V, I> {

  void onServerForgetClick(String email);
}
