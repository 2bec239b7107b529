/*
 * Dagger factory for HistoryAdapter. Each get calls provideHistoryAdapter on the module, and
 * nothing is cached here.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideHistoryAdapterFactory
							implements Factory<HistoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideHistoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter get() {
    return provideHistoryAdapter(module);
  }

  public static ActivityModule_ProvideHistoryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideHistoryAdapterFactory(module);
  }

  public static HistoryAdapter provideHistoryAdapter(ActivityModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideHistoryAdapter(),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
