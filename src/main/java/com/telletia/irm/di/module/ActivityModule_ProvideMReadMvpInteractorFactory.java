/*
 * Provides the MReadMvpInteractor binding by feeding a provider-supplied MReadInteractor into
 * ActivityModule's matching method. Both get() and the static provide helper end in the same
 * module call followed by a null check, so callers see either a non-null interactor or an
 * exception.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.reading.MReadInteractor;
import com.telletia.irm.ui.reading.MReadMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMReadMvpInteractorFactory
    implements Factory<MReadMvpInteractor> {
  private final ActivityModule module;

  private final Provider<MReadInteractor> interactorProvider;

  public ActivityModule_ProvideMReadMvpInteractorFactory(
      ActivityModule module, Provider<MReadInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MReadMvpInteractor get() {
    // Each invocation asks the provider for an interactor before calling the module.
    return provideMReadMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideMReadMvpInteractorFactory create(
      ActivityModule module, Provider<MReadInteractor> interactorProvider) {
    return new ActivityModule_ProvideMReadMvpInteractorFactory(module, interactorProvider);
  }

  public static MReadMvpInteractor provideMReadMvpInteractor(
      ActivityModule instance, MReadInteractor interactor) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMReadMvpInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
