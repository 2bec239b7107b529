/*
 * Dagger members injector that fills HistoryFragment's three @Inject fields from their providers.
 * injectMembers asks each provider for a value once per call, in the order presenter, adapter,
 * layout manager. The static inject methods write the fields directly, so those fields have to
 * stay non-private and in the same package.
 */
package com.telletia.irm.ui.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>> mPresenterProvider;

  private final Provider<HistoryAdapter> mHistoryAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public HistoryFragment_MembersInjector(
      Provider<HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>> mPresenterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHistoryAdapterProvider = mHistoryAdapterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Static entry point that Dagger components use in place of calling the constructor.
   */
  public static MembersInjector<HistoryFragment> create(
      Provider<HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>> mPresenterProvider,
      Provider<HistoryAdapter> mHistoryAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new HistoryFragment_MembersInjector(
        mPresenterProvider, mHistoryAdapterProvider, mLayoutManagerProvider);
  }

  /**
   * Called from activityComponent.inject in HistoryFragment.onCreateView; whether each get returns
   * a new or shared object depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(HistoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHistoryAdapter(instance, mHistoryAdapterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
  }

  /**
   * The annotation records which field this method fills, so Dagger can match the method to it.
   */
  @InjectedFieldSignature("com.telletia.irm.ui.history.HistoryFragment.mPresenter")
  public static void injectMPresenter(
      HistoryFragment instance,
      HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.telletia.irm.ui.history.HistoryFragment.mHistoryAdapter")
  public static void injectMHistoryAdapter(
      HistoryFragment instance, HistoryAdapter mHistoryAdapter) {
    instance.mHistoryAdapter = mHistoryAdapter;
  }

  @InjectedFieldSignature("com.telletia.irm.ui.history.HistoryFragment.mLayoutManager")
  public static void injectMLayoutManager(
      HistoryFragment instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
