/*
 * Dagger factory for SplashInteractor. It holds providers for the application Context, the
 * preferences helper and the API helper, and reads all three on each get to build a new
 * interactor.
 */
package com.telletia.irm.ui.splash;

import android.content.Context;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashInteractor_Factory implements Factory<SplashInteractor> {
  /**
   * Typed as a plain Context; the ApplicationContext qualifier appears only on the interactor's
   * constructor parameter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SplashInteractor_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SplashInteractor get() {
    // Arguments go in constructor order, context, preferences, then API helper, and every provider
    // is read again on each call.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get());
  }

  public static SplashInteractor_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SplashInteractor_Factory(contextProvider, preferencesHelperProvider, apiHelperProvider);
  }

  /**
   * Builds without providers, from values already in hand.
   */
  public static SplashInteractor newInstance(Context context, PreferencesHelper preferencesHelper,
      ApiHelper apiHelper) {
    return new SplashInteractor(context, preferencesHelper, apiHelper);
  }
}
