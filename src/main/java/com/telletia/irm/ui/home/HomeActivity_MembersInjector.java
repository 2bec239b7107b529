package com.telletia.irm.ui.home;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> mPresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.ui.home.HomeActivity.mPresenter")
  public static void injectMPresenter(HomeActivity instance,
      HomeMvpPresenter<HomeMvpView, HomeMvpInteractor> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
