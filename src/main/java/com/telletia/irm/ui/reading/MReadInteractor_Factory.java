/*
 * Builds MReadInteractor instances for Dagger. The factory keeps a provider for each of the two
 * helpers, and on each get it pulls one value from each provider and passes both to the
 * constructor.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MReadInteractor_Factory implements Factory<MReadInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public MReadInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MReadInteractor get() {
    // Each call asks both providers again and constructs a new interactor. Whether the helpers are
    // shared depends on how those providers are scoped.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static MReadInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new MReadInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Lets callers construct the interactor from helper values they already hold, without going
   * through the providers.
   */
  public static MReadInteractor newInstance(
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new MReadInteractor(preferencesHelper, apiHelper);
  }
}
