/*
 * Makes the splash presenter injectable as SplashMvpPresenter. Each get() builds a concrete
 * SplashPresenter via the provider, hands it to ActivityModule and returns the module's result
 * after a null check. The factory's two final fields, set once in the constructor, are its only
 * state, so successive calls depend entirely on what the provider yields.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.splash.SplashMvpInteractor;
import com.telletia.irm.ui.splash.SplashMvpPresenter;
import com.telletia.irm.ui.splash.SplashMvpView;
import com.telletia.irm.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSplashPresenterFactory
    implements Factory<SplashMvpPresenter<SplashMvpView, SplashMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Provider of the concrete presenter, typed with the splash view and interactor interfaces that
   * the exposed interface also uses.
   */
  private final Provider<SplashPresenter<SplashMvpView, SplashMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(
      ActivityModule module,
      Provider<SplashPresenter<SplashMvpView, SplashMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashMvpPresenter<SplashMvpView, SplashMvpInteractor> get() {
    // Resolving through the provider each time means scoping, if any, lives in the provider, not
    // in this factory.
    return provideSplashPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSplashPresenterFactory create(
      ActivityModule module,
      Provider<SplashPresenter<SplashMvpView, SplashMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashMvpPresenter<SplashMvpView, SplashMvpInteractor> provideSplashPresenter(
      ActivityModule instance, SplashPresenter<SplashMvpView, SplashMvpInteractor> presenter) {
    // Converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
