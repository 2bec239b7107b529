/*
 * Dagger members injector that writes a presenter taken from its provider into SplashActivity's
 * mPresenter field; the field must be visible within the package for this direct write.
 */
package com.telletia.irm.ui.splash;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashMvpPresenter<SplashMvpView, SplashMvpInteractor>> mPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashMvpPresenter<SplashMvpView, SplashMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashMvpPresenter<SplashMvpView, SplashMvpInteractor>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Takes a new value from the provider on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field being set.
   */
  @InjectedFieldSignature("com.telletia.irm.ui.splash.SplashActivity.mPresenter")
  public static void injectMPresenter(SplashActivity instance,
      SplashMvpPresenter<SplashMvpView, SplashMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
