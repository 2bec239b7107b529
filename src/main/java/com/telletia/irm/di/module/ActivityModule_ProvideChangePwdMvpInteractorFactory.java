/*
 * Adapts ActivityModule's change-password interactor binding into a Dagger Factory. get() first
 * obtains a concrete ChangePwdInteractor from the injected provider, then passes it to the module
 * method and returns the result as the ChangePwdMvpInteractor contract. Every get() call asks the
 * provider again, so whether instances are shared depends only on how that provider is scoped.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.changePassword.ChangePwdInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChangePwdMvpInteractorFactory
    implements Factory<ChangePwdMvpInteractor> {
  private final ActivityModule module;

  private final Provider<ChangePwdInteractor> interactorProvider;

  public ActivityModule_ProvideChangePwdMvpInteractorFactory(
      ActivityModule module, Provider<ChangePwdInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangePwdMvpInteractor get() {
    return provideChangePwdMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideChangePwdMvpInteractorFactory create(
      ActivityModule module, Provider<ChangePwdInteractor> interactorProvider) {
    return new ActivityModule_ProvideChangePwdMvpInteractorFactory(module, interactorProvider);
  }

  public static ChangePwdMvpInteractor provideChangePwdMvpInteractor(
      ActivityModule instance, ChangePwdInteractor interactor) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so null never enters the object graph.
    return Preconditions.checkNotNull(
        instance.provideChangePwdMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
