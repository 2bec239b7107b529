package com.telletia.irm.di.module;

import com.telletia.irm.service.SyncInteractor;
import com.telletia.irm.service.SyncMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ServiceModule's sync interactor binding as a Factory for SyncMvpInteractor. get() asks
 * the provider for a concrete SyncInteractor and returns what the module's provider method yields
 * for it, after a null check. The static provide helper applies the same binding to an interactor
 * the caller already has.
 */
public final class ServiceModule_ProvideSyncMvpInteractorFactory
    implements Factory<SyncMvpInteractor> {
  private final ServiceModule module;

  private final Provider<SyncInteractor> interactorProvider;

  public ServiceModule_ProvideSyncMvpInteractorFactory(
      ServiceModule module, Provider<SyncInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SyncMvpInteractor get() {
    // The provider is queried on each call, so instance sharing comes from its scope, not from
    // this factory.
    return provideSyncMvpInteractor(module, interactorProvider.get());
  }

  public static ServiceModule_ProvideSyncMvpInteractorFactory create(
      ServiceModule module, Provider<SyncInteractor> interactorProvider) {
    return new ServiceModule_ProvideSyncMvpInteractorFactory(module, interactorProvider);
  }

  public static SyncMvpInteractor provideSyncMvpInteractor(
      ServiceModule instance, SyncInteractor interactor) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideSyncMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
