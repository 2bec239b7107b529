/*
 * Dagger factory for LoginInteractor. It keeps one provider per constructor argument and reads
 * them on every get to build a new interactor; the static newInstance takes values already in
 * hand.
 */
package com.telletia.irm.ui.login;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public LoginInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public LoginInteractor get() {
    // Each call asks both providers again and builds a separate LoginInteractor.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built until get.
   */
  public static LoginInteractor_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new LoginInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  public static LoginInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper) {
    return new LoginInteractor(preferencesHelper, apiHelper);
  }
}
