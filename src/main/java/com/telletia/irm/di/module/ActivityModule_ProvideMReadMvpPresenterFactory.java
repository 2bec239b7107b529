/*
 * Adapts ActivityModule's MRead presenter binding into a Factory for the MReadMvpPresenter
 * interface. get() requests a concrete MReadPresenter from the provider, passes it to the module
 * and null-checks the return. The generic arguments are the MRead view and interactor interfaces
 * on both sides, so the concrete presenter is only narrowed to its interface, never
 * re-parameterized.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.reading.MReadMvpInteractor;
import com.telletia.irm.ui.reading.MReadMvpPresenter;
import com.telletia.irm.ui.reading.MReadMvpView;
import com.telletia.irm.ui.reading.MReadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMReadMvpPresenterFactory
    implements Factory<MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Produces the concrete presenter. It is called once per get(), not at construction time.
   */
  private final Provider<MReadPresenter<MReadMvpView, MReadMvpInteractor>> presenterProvider;

  public ActivityModule_ProvideMReadMvpPresenterFactory(
      ActivityModule module,
      Provider<MReadPresenter<MReadMvpView, MReadMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> get() {
    // The provider call comes first, so the presenter and its dependencies exist before the module
    // binding sees them.
    return provideMReadMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideMReadMvpPresenterFactory create(
      ActivityModule module,
      Provider<MReadPresenter<MReadMvpView, MReadMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideMReadMvpPresenterFactory(module, presenterProvider);
  }

  public static MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> provideMReadMvpPresenter(
      ActivityModule instance, MReadPresenter<MReadMvpView, MReadMvpInteractor> presenter) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMReadMvpPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
