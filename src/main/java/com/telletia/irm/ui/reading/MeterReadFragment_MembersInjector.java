/*
 * Fills MeterReadFragment's presenter field: injectMembers takes one presenter from the provider
 * and assigns it directly to the fragment's mPresenter field.
 */
package com.telletia.irm.ui.reading;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MeterReadFragment_MembersInjector implements MembersInjector<MeterReadFragment> {
  private final Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider;

  public MeterReadFragment_MembersInjector(
      Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeterReadFragment> create(
      Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider) {
    return new MeterReadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeterReadFragment instance) {
    // A presenter is requested on every injection, so injecting the same fragment twice replaces
    // the field with whatever the provider returns at that point.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records which fragment field this method writes.
   */
  @InjectedFieldSignature("com.telletia.irm.ui.reading.MeterReadFragment.mPresenter")
  public static void injectMPresenter(
      MeterReadFragment instance, MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
