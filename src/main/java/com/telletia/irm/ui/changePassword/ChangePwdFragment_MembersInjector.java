/*
 * Dagger members injector for ChangePwdFragment: injectMembers takes one presenter from the
 * provider and writes it into the fragment's mPresenter field. The static create and
 * injectMPresenter methods let a component build the injector or set the field directly.
 */
package com.telletia.irm.ui.changePassword;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePwdFragment_MembersInjector implements MembersInjector<ChangePwdFragment> {
  private final Provider<ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> mPresenterProvider;

  public ChangePwdFragment_MembersInjector(Provider<ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePwdFragment> create(Provider<ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> mPresenterProvider) {
    return new ChangePwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdFragment instance) {
    // Calls get once for each injection; whether fragments share an instance depends on how the
    // provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.ui.changePassword.ChangePwdFragment.mPresenter")
  public static void injectMPresenter(ChangePwdFragment instance,
      ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
