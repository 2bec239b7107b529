/*
 * Dagger factory for LoginPresenter, generic over the view and interactor types. It keeps
 * providers for the interactor, the scheduler provider and the CompositeDisposable, and builds a
 * new presenter from them on each get.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginMvpView, I extends LoginMvpInteractor>
    implements Factory<LoginPresenter<V, I>> {
  /**
   * Typed by I, so the factory serves whichever LoginMvpInteractor the component binds.
   */
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LoginPresenter_Factory(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LoginPresenter<V, I> get() {
    // Reads all three providers on every call; whether two presenters share one
    // CompositeDisposable depends on that provider.
    return newInstance(
        mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends LoginMvpView, I extends LoginMvpInteractor>
      LoginPresenter_Factory<V, I> create(
          Provider<I> mvpInteractorProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LoginPresenter_Factory<>(
        mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends LoginMvpView, I extends LoginMvpInteractor>
      LoginPresenter<V, I> newInstance(
          I interactor,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    // Builds directly from ready values, with no providers involved.
    return new LoginPresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
