/*
 * Fills ForgetPwdActivity's injected presenter field from a provider. injectMembers asks the
 * provider for a presenter on every call and writes it straight into mPresenter, which is why that
 * field is not private. The constructor and create only store the provider.
 */
package com.telletia.irm.ui.forget;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector
        implements MembersInjector<ForgetPwdActivity> {
    private final Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>>
            mPresenterProvider;

    public ForgetPwdActivity_MembersInjector(
            Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>>
                    mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPwdActivity> create(
            Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>>
                    mPresenterProvider) {
        return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForgetPwdActivity instance) {
        // One provider get() per injection; whether it returns a shared instance is decided by the
        // provider, not here.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    @InjectedFieldSignature("com.telletia.irm.ui.forget.ForgetPwdActivity.mPresenter")
    public static void injectMPresenter(
            ForgetPwdActivity instance,
            ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
