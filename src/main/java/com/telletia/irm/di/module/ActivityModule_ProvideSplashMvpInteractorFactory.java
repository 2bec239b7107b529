/*
 * Supplies the SplashMvpInteractor interface to the object graph. get() obtains a concrete
 * SplashInteractor from the provider and passes it through ActivityModule's binding, returning the
 * result only if it is non-null. The static create helper is how the module and provider are
 * bundled into a reusable factory.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.splash.SplashInteractor;
import com.telletia.irm.ui.splash.SplashMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashMvpInteractorFactory
    implements Factory<SplashMvpInteractor> {
  private final ActivityModule module;

  private final Provider<SplashInteractor> interactorProvider;

  public ActivityModule_ProvideSplashMvpInteractorFactory(
      ActivityModule module, Provider<SplashInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SplashMvpInteractor get() {
    // Re-queries the provider on every call, and the factory itself caches nothing.
    return provideSplashMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideSplashMvpInteractorFactory create(
      ActivityModule module, Provider<SplashInteractor> interactorProvider) {
    return new ActivityModule_ProvideSplashMvpInteractorFactory(module, interactorProvider);
  }

  public static SplashMvpInteractor provideSplashMvpInteractor(
      ActivityModule instance, SplashInteractor interactor) {
    // Throws a NullPointerException carrying this message if the module returns null, so a null
    // interactor never leaves this factory.
    return Preconditions.checkNotNull(
        instance.provideSplashMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
