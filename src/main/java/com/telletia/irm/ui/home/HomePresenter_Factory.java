/*
 * Dagger factory for HomePresenter, generic over the view and interactor types. It keeps providers
 * for the interactor, the scheduler provider and the CompositeDisposable, and builds a new
 * presenter from them on each get.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomePresenter_Factory<V extends HomeMvpView, I extends HomeMvpInteractor>
    implements Factory<HomePresenter<V, I>> {
  /**
   * Typed by I, so the factory serves whichever HomeMvpInteractor the component binds.
   */
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomePresenter_Factory(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomePresenter<V, I> get() {
    // Reads all three providers on every call; whether two presenters share one
    // CompositeDisposable depends on that provider.
    return newInstance(
        mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends HomeMvpView, I extends HomeMvpInteractor>
      HomePresenter_Factory<V, I> create(
          Provider<I> mvpInteractorProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomePresenter_Factory<>(
        mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends HomeMvpView, I extends HomeMvpInteractor>
      HomePresenter<V, I> newInstance(
          I interactor,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    // Builds directly from ready values, with no providers involved.
    return new HomePresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
