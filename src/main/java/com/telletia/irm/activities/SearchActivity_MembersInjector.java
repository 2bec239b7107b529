/*
 * Assigns a presenter to a SearchActivity's mPresenter field. create wraps a provider;
 * injectMembers pulls one presenter from it on each call and passes it to the static
 * injectMPresenter, which writes the field directly.
 */
package com.telletia.irm.activities;

import com.telletia.irm.ui.reading.MReadMvpInteractor;
import com.telletia.irm.ui.reading.MReadMvpPresenter;
import com.telletia.irm.ui.reading.MReadMvpView;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider;

  public SearchActivity_MembersInjector(
      Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on how the provider is bound, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.activities.SearchActivity.mPresenter")
  public static void injectMPresenter(
      SearchActivity instance, MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> mPresenter) {
    // This is a plain field write from another class in the same package, so mPresenter must not
    // be private in SearchActivity.
    instance.mPresenter = mPresenter;
  }
}
