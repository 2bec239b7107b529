/*
 * Dagger factory that builds a new SyncInteractor on every get call. It pulls a PreferencesHelper
 * and an ApiHelper from its two providers at that moment, not when the factory is built.
 */
package com.telletia.irm.service;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncInteractor_Factory implements Factory<SyncInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SyncInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SyncInteractor get() {
    // The providers are resolved here on each call, so whether the helpers are shared is decided
    // by the providers passed in, not by this factory.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static SyncInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SyncInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Static path for callers that already hold both helpers and need no providers.
   */
  public static SyncInteractor newInstance(
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new SyncInteractor(preferencesHelper, apiHelper);
  }
}
