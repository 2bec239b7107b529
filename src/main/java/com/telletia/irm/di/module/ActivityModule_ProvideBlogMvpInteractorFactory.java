package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryInteractor;
import com.telletia.irm.ui.history.HistoryMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBlogMvpInteractorFactory
							implements Factory<HistoryMvpInteractor> {
  private final ActivityModule module;

  private final Provider<HistoryInteractor> interactorProvider;

  public ActivityModule_ProvideBlogMvpInteractorFactory(
  								ActivityModule module,
                                Provider<HistoryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryMvpInteractor get() {
    return provideBlogMvpInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvideBlogMvpInteractorFactory
          create(ActivityModule module,
      				Provider<HistoryInteractor> interactorProvider) {
    return new ActivityModule_ProvideBlogMvpInteractorFactory(
    						module, interactorProvider);
  }

  public static HistoryMvpInteractor provideBlogMvpInteractor(
  		ActivityModule instance,
        HistoryInteractor interactor) {
    return Preconditions.checkNotNull(instance.provideBlogMvpInteractor(interactor),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
