/*
 * Injects the presenter into an AboutFragment that already exists. injectMembers asks the provider
 * for a presenter and stores it in the fragment's mPresenter field.
 */
package com.telletia.irm.ui.about;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>> mPresenterProvider;

  public AboutFragment_MembersInjector(
      Provider<AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>> mPresenterProvider) {
    return new AboutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // A presenter is fetched on each call, so whether fragments share one depends on the scope of
    // the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.ui.about.AboutFragment.mPresenter")
  public static void injectMPresenter(AboutFragment instance,
      AboutMvpPresenter<AboutMvpView, AboutMvpInteractor> mPresenter) {
    // A direct field write, so mPresenter must be visible to this package and is replaced on every
    // injection.
    instance.mPresenter = mPresenter;
  }
}
