/*
 * Dagger factory for ChangePwdInteractor: get takes a PreferencesHelper and an ApiHelper from
 * their providers and builds a new interactor on every call, with no caching here. The static
 * create builds the factory, and newInstance builds an interactor directly.
 */
package com.telletia.irm.ui.changePassword;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdInteractor_Factory implements Factory<ChangePwdInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public ChangePwdInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ChangePwdInteractor get() {
    // Resolves both providers on every call, preferences first, then the API helper.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static ChangePwdInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ChangePwdInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Used when the caller already holds both dependencies, so the providers are not consulted.
   */
  public static ChangePwdInteractor newInstance(PreferencesHelper preferencesHelper,
      ApiHelper apiHelper) {
    return new ChangePwdInteractor(preferencesHelper, apiHelper);
  }
}
