/*
 * Dagger members injector for IRMApp. injectMembers takes a CalligraphyConfig from the provider
 * and passes it to the static setter. Generated component code can also call that setter directly
 * with a value it already has.
 */
package com.telletia.irm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class IRMApp_MembersInjector implements MembersInjector<IRMApp> {
  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public IRMApp_MembersInjector(Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<IRMApp> create(
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new IRMApp_MembersInjector(mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(IRMApp instance) {
    // The provider is asked again on every injection, so whether apps share one config depends on
    // how the provider is scoped.
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  @InjectedFieldSignature("com.telletia.irm.IRMApp.mCalligraphyConfig")
  public static void injectMCalligraphyConfig(
      IRMApp instance, CalligraphyConfig mCalligraphyConfig) {
    // Direct assignment works only because the field is not private and this class is in the same
    // package as IRMApp.
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
