package com.telletia.irm.ui.about;

import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AboutPresenter_Factory<V extends AboutMvpView, I extends AboutMvpInteractor>
    implements Factory<AboutPresenter<V, I>> {
  private final Provider<I> mvpInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Each get takes a disposable container from this provider, so whether presenters share one
   * depends on how the provider is bound.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AboutPresenter_Factory(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mvpInteractorProvider = mvpInteractorProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AboutPresenter<V, I> get() {
    return newInstance(mvpInteractorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * The type arguments are inferred where this is called, so one factory class serves any view and
   * interactor subtypes within the bounds.
   */
  public static <V extends AboutMvpView, I extends AboutMvpInteractor> AboutPresenter_Factory<V, I> create(
      Provider<I> mvpInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AboutPresenter_Factory<V, I>(mvpInteractorProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds the presenter directly from ready instances, skipping the providers; get calls this
   * after resolving all three.
   */
  public static <V extends AboutMvpView, I extends AboutMvpInteractor> AboutPresenter<V, I> newInstance(
      I mvpInteractor, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new AboutPresenter<V, I>(mvpInteractor, schedulerProvider, compositeDisposable);
  }
}
