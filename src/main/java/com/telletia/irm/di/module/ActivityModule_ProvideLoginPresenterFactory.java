/*
 * Exposes the login presenter under its LoginMvpPresenter interface for injection. On each get(),
 * a concrete LoginPresenter is built through the provider, passed to ActivityModule and
 * null-checked before return. The module and provider are set once in the constructor and are
 * final, so this factory holds no other state between calls.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.login.LoginMvpInteractor;
import com.telletia.irm.ui.login.LoginMvpPresenter;
import com.telletia.irm.ui.login.LoginMvpView;
import com.telletia.irm.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginPresenterFactory
    implements Factory<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Supplies concrete LoginPresenter instances typed with the login view and interactor
   * interfaces.
   */
  private final Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideLoginPresenterFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> get() {
    // Calls the provider every time, so instance sharing depends on how that provider is scoped.
    return provideLoginPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideLoginPresenterFactory create(
      ActivityModule module,
      Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideLoginPresenterFactory(module, presenterProvider);
  }

  public static LoginMvpPresenter<LoginMvpView, LoginMvpInteractor> provideLoginPresenter(
      ActivityModule instance, LoginPresenter<LoginMvpView, LoginMvpInteractor> presenter) {
    // A null from the module becomes a NullPointerException here instead of a null presenter at
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
