/*
 * Dagger members injector that writes a presenter taken from its provider into LoginActivity's
 * mPresenter field; the field must be visible within the package for this direct write.
 */
package com.telletia.irm.ui.login;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Takes a new value from the provider on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field being set.
   */
  @InjectedFieldSignature("com.telletia.irm.ui.login.LoginActivity.mPresenter")
  public static void injectMPresenter(LoginActivity instance,
      LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
