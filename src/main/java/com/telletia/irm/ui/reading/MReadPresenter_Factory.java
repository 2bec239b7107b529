/*
 * Supplies MReadPresenter instances to Dagger while keeping the view and interactor types generic.
 * It holds providers for the interactor, the scheduler provider and the composite disposable. Each
 * get reads all three providers and calls the constructor, so every call yields a new presenter
 * object. The static create and newInstance methods offer the same two paths without building the
 * factory by hand.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MReadPresenter_Factory<V extends MReadMvpView, I extends MReadMvpInteractor>
    implements Factory<MReadPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MReadPresenter_Factory(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MReadPresenter<V, I> get() {
    // The provider values are passed in the constructor's parameter order: interactor, schedulers,
    // then the disposable container.
    return newInstance(
        mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MReadMvpView, I extends MReadMvpInteractor>
      MReadPresenter_Factory<V, I> create(
          Provider<I> mvpInteractorProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MReadPresenter_Factory<>(
        mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends MReadMvpView, I extends MReadMvpInteractor>
      MReadPresenter<V, I> newInstance(
          I interactor,
          SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {
    return new MReadPresenter<>(interactor, schedulerProvider, compositeDisposable);
  }
}
