/*
 * Turns ActivityModule's forgot-password presenter binding into a Factory for the
 * ForgetPwdMvpPresenter interface. Each get() asks the provider for a concrete ForgetPwdPresenter,
 * passes it to the module and returns the non-null result. The module instance and the provider
 * are fixed at construction and never replaced, so repeated get() calls differ only in what the
 * provider returns.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.forget.ForgetPwdMvpInteractor;
import com.telletia.irm.ui.forget.ForgetPwdMvpPresenter;
import com.telletia.irm.ui.forget.ForgetPwdMvpView;
import com.telletia.irm.ui.forget.ForgetPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideForgetPwdPresenterFactory
    implements Factory<ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, parameterized with the same view and interactor types as the
   * exposed interface.
   */
  private final Provider<ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideForgetPwdPresenterFactory(
      ActivityModule module,
      Provider<ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> get() {
    // Each call goes through the provider, so a fresh presenter results unless that provider
    // itself caches.
    return provideForgetPwdPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideForgetPwdPresenterFactory create(
      ActivityModule module,
      Provider<ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideForgetPwdPresenterFactory(module, presenterProvider);
  }

  public static ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>
      provideForgetPwdPresenter(
          ActivityModule instance,
          ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor> presenter) {
    // Turns a null return from the module method into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideForgetPwdPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
