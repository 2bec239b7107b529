/*
 * Builds HistoryPresenter instances for dependency injection from three providers: one for the
 * interactor, one for the scheduler source and one for the disposable container. get() pulls a
 * value from each provider and passes them to newInstance, which calls the presenter's
 * constructor; create wraps a set of providers in a new factory.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HistoryPresenter_Factory<V extends HistoryMvpView, I extends HistoryMvpInteractor> implements Factory<HistoryPresenter<V, I>> {

  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HistoryPresenter_Factory(Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HistoryPresenter<V, I> get() {
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    return newInstance(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends HistoryMvpView, I extends HistoryMvpInteractor> HistoryPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HistoryPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Lets callers build a presenter directly from ready values, without going through providers.
   */
  public static <V extends HistoryMvpView, I extends HistoryMvpInteractor> HistoryPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new HistoryPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
