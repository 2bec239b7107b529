/*
 * Dagger factory that builds a new AboutInteractor on every get call. It pulls a PreferencesHelper
 * and an ApiHelper from its two providers at that moment, not when the factory is built.
 */
package com.telletia.irm.ui.about;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutInteractor_Factory implements Factory<AboutInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public AboutInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public AboutInteractor get() {
    // The providers are resolved here on each call, so whether the helpers are shared is decided
    // by the providers passed in, not by this factory.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static AboutInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new AboutInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Static path for callers that already hold both helpers and need no providers.
   */
  public static AboutInteractor newInstance(
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new AboutInteractor(preferencesHelper, apiHelper);
  }
}
