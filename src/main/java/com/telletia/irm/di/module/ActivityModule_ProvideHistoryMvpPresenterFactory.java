/*
 * Dagger factory that binds HistoryMvpPresenter, with HistoryMvpView and HistoryMvpInteractor as
 * its type arguments. Each get pulls a HistoryPresenter with the same type arguments from its
 * provider and passes it through the module, which returns it under the interface type. create
 * wraps the module and provider, and provideHistoryMvpPresenter does the call without a factory.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryMvpInteractor;
import com.telletia.irm.ui.history.HistoryMvpPresenter;
import com.telletia.irm.ui.history.HistoryMvpView;
import com.telletia.irm.ui.history.HistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHistoryMvpPresenterFactory
implements Factory<HistoryMvpPresenter<HistoryMvpView,
                   HistoryMvpInteractor>> {
  private final ActivityModule module;

  private final Provider<HistoryPresenter<HistoryMvpView, HistoryMvpInteractor>>
    presenterProvider;

  public ActivityModule_ProvideHistoryMvpPresenterFactory(ActivityModule module,
      Provider<HistoryPresenter<HistoryMvpView, HistoryMvpInteractor>>
      								presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> get() {
    // A presenter is fetched on each call. Sharing one presenter across injections depends on
    // scoping in the component, not here.
    return provideHistoryMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHistoryMvpPresenterFactory create(
  								ActivityModule module,
      							Provider<HistoryPresenter<HistoryMvpView,
      							HistoryMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideHistoryMvpPresenterFactory(
    						module, presenterProvider);
  }

  public static HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>
  				provideHistoryMvpPresenter(ActivityModule instance,
                            			HistoryPresenter<HistoryMvpView,
                            			HistoryMvpInteractor> presenter) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHistoryMvpPresenter(presenter),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
