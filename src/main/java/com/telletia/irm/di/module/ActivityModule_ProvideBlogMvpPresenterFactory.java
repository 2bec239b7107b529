package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryMvpInteractor;
import com.telletia.irm.ui.history.HistoryMvpPresenter;
import com.telletia.irm.ui.history.HistoryMvpView;
import com.telletia.irm.ui.history.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBlogMvpPresenterFactory
implements Factory<HistoryMvpPresenter<HistoryMvpView,
                   HistoryMvpInteractor>> {
  private final ActivityModule module;

  private final Provider<HistoryPresenter<HistoryMvpView, HistoryMvpInteractor>>
    presenterProvider;

  public ActivityModule_ProvideBlogMvpPresenterFactory(ActivityModule module,
      Provider<HistoryPresenter<HistoryMvpView, HistoryMvpInteractor>>
      								presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> get() {
    return provideBlogMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideBlogMvpPresenterFactory create(
  								ActivityModule module,
      							Provider<HistoryPresenter<HistoryMvpView,
      							HistoryMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideBlogMvpPresenterFactory(
    						module, presenterProvider);
  }

  public static HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>
  				provideBlogMvpPresenter(ActivityModule instance,
                            			HistoryPresenter<HistoryMvpView,
                            			HistoryMvpInteractor> presenter) {
    return Preconditions.checkNotNull(instance.provideBlogMvpPresenter(presenter),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
