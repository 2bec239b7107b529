package com.telletia.irm.ui.base;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new BaseInteractor on every get call. It pulls a PreferencesHelper
 * and an ApiHelper from its two providers at that moment, not when the factory is built.
 */
public final class BaseInteractor_Factory implements Factory<BaseInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BaseInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BaseInteractor get() {
    // The providers are resolved here on each call, so whether the helpers are shared is decided
    // by the providers passed in, not by this factory.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static BaseInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BaseInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Static path for callers that already hold both helpers and need no providers.
   */
  public static BaseInteractor newInstance(
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new BaseInteractor(preferencesHelper, apiHelper);
  }
}
