/*
 * Provides the home screen presenter as the HomeMvpPresenter interface. get() resolves a concrete
 * HomePresenter from the provider, hands it to ActivityModule, and checks that the module did not
 * return null. The view and interactor type arguments match on both sides, so the concrete
 * presenter is exposed only through its interface with unchanged generics.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.home.HomeMvpInteractor;
import com.telletia.irm.ui.home.HomeMvpPresenter;
import com.telletia.irm.ui.home.HomeMvpView;
import com.telletia.irm.ui.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomePresenterFactory
    implements Factory<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Builds the concrete presenter on demand. It is invoked once per get() call, not once at
   * construction.
   */
  private final Provider<HomePresenter<HomeMvpView, HomeMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideHomePresenterFactory(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView, HomeMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView, HomeMvpInteractor> get() {
    // Resolving the presenter first means its own dependencies are created before the module
    // binding runs.
    return provideHomePresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideHomePresenterFactory create(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView, HomeMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  public static HomeMvpPresenter<HomeMvpView, HomeMvpInteractor> provideHomePresenter(
      ActivityModule instance, HomePresenter<HomeMvpView, HomeMvpInteractor> presenter) {
    // A null module result raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
