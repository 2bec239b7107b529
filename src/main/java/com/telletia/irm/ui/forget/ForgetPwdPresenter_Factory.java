/*
 * Builds ForgetPwdPresenter instances for Dagger injection. The three providers are stored at
 * construction. Each get() pulls one interactor, one scheduler provider and one
 * CompositeDisposable from them and passes them to newInstance, which calls the presenter
 * constructor. create is the static entry that wraps a set of providers, while newInstance builds
 * a presenter straight from ready values with no providers involved.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory<V extends ForgetPwdMvpView, I extends ForgetPwdMvpInteractor> implements Factory<ForgetPwdPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ForgetPwdPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ForgetPwdPresenter<V, I> get() {
    // Each call asks every provider again, so whether two presenters share an interactor or a
    // disposable set depends on how those providers are scoped.
    return newInstance(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ForgetPwdMvpView, I extends ForgetPwdMvpInteractor> ForgetPwdPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ForgetPwdPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends ForgetPwdMvpView, I extends ForgetPwdMvpInteractor> ForgetPwdPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ForgetPwdPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
