/*
 * Exposes the change-password presenter through its MVP interface. get() builds a concrete
 * ChangePwdPresenter through the provider and passes it to ActivityModule, which returns it typed
 * as the interface. The result is null-checked before callers see it. Both the concrete and the
 * interface type carry the same view and interactor type arguments, so the binding keeps those
 * generics intact.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.changePassword.ChangePwdMvpInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdMvpPresenter;
import com.telletia.irm.ui.changePassword.ChangePwdMvpView;
import com.telletia.irm.ui.changePassword.ChangePwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChangePwdMvpPresenterFactory
    implements Factory<ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Yields the concrete generic presenter. Injection points that ask for the ChangePwdMvpPresenter
   * interface are satisfied through this factory, not from this provider directly.
   */
  private final Provider<ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>>
      presenterProvider;

  public ActivityModule_ProvideChangePwdMvpPresenterFactory(
      ActivityModule module,
      Provider<ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor> get() {
    // The provider runs before the module method on every call, so the presenter and its own
    // dependencies are resolved each time get() is invoked.
    return provideChangePwdMvpPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideChangePwdMvpPresenterFactory create(
      ActivityModule module,
      Provider<ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideChangePwdMvpPresenterFactory(module, presenterProvider);
  }

  public static ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>
      provideChangePwdMvpPresenter(
          ActivityModule instance,
          ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor> presenter) {
    // A null from the module method becomes an immediate NullPointerException here, not a later
    // failure at the injection site.
    return Preconditions.checkNotNull(
        instance.provideChangePwdMvpPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
