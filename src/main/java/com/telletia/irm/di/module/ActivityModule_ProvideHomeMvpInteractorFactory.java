/*
 * Supplies HomeMvpInteractor to the object graph by passing a provider-built HomeInteractor
 * through ActivityModule's binding method. The instance path and the static path end in the same
 * null-checked module call; create is the entry point that packages the module and provider into a
 * factory.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.home.HomeInteractor;
import com.telletia.irm.ui.home.HomeMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomeMvpInteractorFactory
    implements Factory<HomeMvpInteractor> {
  private final ActivityModule module;

  private final Provider<HomeInteractor> interactorProvider;

  public ActivityModule_ProvideHomeMvpInteractorFactory(
      ActivityModule module, Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HomeMvpInteractor get() {
    // The provider is consulted on each call; any caching comes from the provider's own scope.
    return provideHomeMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideHomeMvpInteractorFactory create(
      ActivityModule module, Provider<HomeInteractor> interactorProvider) {
    return new ActivityModule_ProvideHomeMvpInteractorFactory(module, interactorProvider);
  }

  public static HomeMvpInteractor provideHomeMvpInteractor(
      ActivityModule instance, HomeInteractor interactor) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideHomeMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
