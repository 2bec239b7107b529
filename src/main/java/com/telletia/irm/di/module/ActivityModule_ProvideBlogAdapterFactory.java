package com.telletia.irm.di.module;

import com.telletia.irm.ui.history.HistoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBlogAdapterFactory
							implements Factory<HistoryAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideBlogAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter get() {
    return provideBlogAdapter(module);
  }

  public static ActivityModule_ProvideBlogAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideBlogAdapterFactory(module);
  }

  public static HistoryAdapter provideBlogAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideBlogAdapter(),
    		"Cannot return null from a non-@Nullable @Provides method");
  }
}
