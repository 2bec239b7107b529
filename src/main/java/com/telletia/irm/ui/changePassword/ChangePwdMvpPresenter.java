/*
 * Contract the fragment uses to drive the presenter: view readiness and submitting an old and new
 * password.
 */
package com.telletia.irm.ui.changePassword;

import com.telletia.irm.ui.base.MvpPresenter;

public interface ChangePwdMvpPresenter<V extends ChangePwdMvpView, I extends ChangePwdMvpInteractor> extends MvpPresenter<V, I> {
    void onViewPrepared();

    void onChangePwdClick(String oldPwd, String newPwd);
}
