/*
 * Dagger factory that binds HistoryMvpInteractor. Each get pulls a HistoryInteractor from its
 * provider and hands it to the module, which returns it under the interface type. create wraps the
 * module and provider, and provideHistoryMvpInteractor does the call without a factory.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryInteractor;
import com.telletia.irm.ui.history.HistoryMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHistoryMvpInteractorFactory
							implements Factory<HistoryMvpInteractor> {
  private final ActivityModule module;

  private final Provider<HistoryInteractor> interactorProvider;

  public ActivityModule_ProvideHistoryMvpInteractorFactory(
  								ActivityModule module,
                                Provider<HistoryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryMvpInteractor get() {
    // The concrete interactor is fetched on every get, so whether it is shared depends on how its
    // provider is scoped.
    return provideHistoryMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideHistoryMvpInteractorFactory
          create(ActivityModule module,
      				Provider<HistoryInteractor> interactorProvider) {
    return new ActivityModule_ProvideHistoryMvpInteractorFactory(
    						module, interactorProvider);
  }

  public static HistoryMvpInteractor provideHistoryMvpInteractor(
  		ActivityModule instance,
        HistoryInteractor interactor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHistoryMvpInteractor(interactor),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
