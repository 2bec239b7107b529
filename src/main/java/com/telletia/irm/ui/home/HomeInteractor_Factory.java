/*
 * Dagger factory for HomeInteractor: it keeps one provider per constructor argument and builds a
 * new interactor from them on each get, while the static newInstance builds one from values
 * already in hand.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public HomeInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HomeInteractor get() {
    // Both providers are asked again on every call, so each call returns a separate
    // HomeInteractor; whether the helpers inside are shared depends on those providers.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static HomeInteractor_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new HomeInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Bypasses the providers and passes the arguments to the constructor in the same order.
   */
  public static HomeInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper) {
    return new HomeInteractor(preferencesHelper, apiHelper);
  }
}
