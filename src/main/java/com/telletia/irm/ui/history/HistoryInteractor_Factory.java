/*
 * Dagger factory that builds HistoryInteractor from providers of a PreferencesHelper and an
 * ApiHelper. get fetches both dependencies and calls the static newInstance. The static create and
 * newInstance let components build the factory or the interactor without going through the
 * constructor.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryInteractor_Factory implements Factory<HistoryInteractor> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public HistoryInteractor_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public HistoryInteractor get() {
    // Each call builds a new HistoryInteractor; any sharing of instances has to come from scoping
    // in the component.
    return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static HistoryInteractor_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new HistoryInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
  }

  public static HistoryInteractor newInstance(
      PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
    return new HistoryInteractor(preferencesHelper, apiHelper);
  }
}
