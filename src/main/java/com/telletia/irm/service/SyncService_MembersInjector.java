/*
 * Fills the mInteractor field of an existing SyncService with an interactor taken from the
 * provider, for objects whose constructor Dagger does not call.
 */
package com.telletia.irm.service;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SyncInteractor> mInteractorProvider;

  public SyncService_MembersInjector(Provider<SyncInteractor> mInteractorProvider) {
    this.mInteractorProvider = mInteractorProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<SyncInteractor> mInteractorProvider) {
    return new SyncService_MembersInjector(mInteractorProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectMInteractor(instance, mInteractorProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.service.SyncService.mInteractor")
  public static void injectMInteractor(SyncService instance, SyncInteractor mInteractor) {
    // Writes the field directly, so the field must be visible in this package. Each injection
    // replaces whatever value the field held before.
    instance.mInteractor = mInteractor;
  }
}
