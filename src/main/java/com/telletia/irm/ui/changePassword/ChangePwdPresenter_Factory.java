package com.telletia.irm.ui.changePassword;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory<V extends ChangePwdMvpView, I extends ChangePwdMvpInteractor> implements Factory<ChangePwdPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChangePwdPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChangePwdPresenter<V, I> get() {
    // Asks all three providers again on each call. Whether each presenter gets its own
    // CompositeDisposable depends on how that provider is scoped.
    return newInstance(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ChangePwdMvpView, I extends ChangePwdMvpInteractor> ChangePwdPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChangePwdPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies, so no providers are needed.
   */
  public static <V extends ChangePwdMvpView, I extends ChangePwdMvpInteractor> ChangePwdPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new ChangePwdPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
