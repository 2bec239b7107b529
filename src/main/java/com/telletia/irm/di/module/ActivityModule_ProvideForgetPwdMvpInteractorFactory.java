/*
 * Binds the forgot-password interactor interface for the activity graph. get() pulls a
 * ForgetPwdInteractor from the provider and routes it through ActivityModule's provider method,
 * whose return value is checked for null. The static create and provide helpers let other wiring
 * build this factory, or call the module binding directly without an instance.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.forget.ForgetPwdInteractor;
import com.telletia.irm.ui.forget.ForgetPwdMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideForgetPwdMvpInteractorFactory
    implements Factory<ForgetPwdMvpInteractor> {
  private final ActivityModule module;

  private final Provider<ForgetPwdInteractor> interactorProvider;

  public ActivityModule_ProvideForgetPwdMvpInteractorFactory(
      ActivityModule module, Provider<ForgetPwdInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ForgetPwdMvpInteractor get() {
    return provideForgetPwdMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideForgetPwdMvpInteractorFactory create(
      ActivityModule module, Provider<ForgetPwdInteractor> interactorProvider) {
    return new ActivityModule_ProvideForgetPwdMvpInteractorFactory(module, interactorProvider);
  }

  /**
   * Static so that callers can apply the module binding to an interactor they already hold,
   * without the provider this instance stores.
   */
  public static ForgetPwdMvpInteractor provideForgetPwdMvpInteractor(
      ActivityModule instance, ForgetPwdInteractor interactor) {
    // Throws a NullPointerException with this message when the module hands back null.
    return Preconditions.checkNotNull(
        instance.provideForgetPwdMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
