/*
 * Turns ActivityModule's provideAboutPresenter into a factory for the About presenter interface.
 * Each get requests a concrete AboutPresenter from the stored provider and passes it through the
 * module, which returns it unchanged. create and the constructor just store their arguments. The
 * static provideAboutPresenter can also be called without a factory instance.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.about.AboutMvpInteractor;
import com.telletia.irm.ui.about.AboutMvpPresenter;
import com.telletia.irm.ui.about.AboutMvpView;
import com.telletia.irm.ui.about.AboutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAboutPresenterFactory
implements Factory<AboutMvpPresenter<AboutMvpView,
                   AboutMvpInteractor>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter. Its type arguments must match the interface's, since the
   * module method takes and returns the same parameterisation.
   */
  private final Provider<AboutPresenter<AboutMvpView, AboutMvpInteractor>>
    presenterProvider;

  public ActivityModule_ProvideAboutPresenterFactory(ActivityModule module,
      Provider<AboutPresenter<AboutMvpView, AboutMvpInteractor>>
      							  presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AboutMvpPresenter<AboutMvpView, AboutMvpInteractor> get() {
    // No caching here, so each get yields whatever presenterProvider.get returns at that moment.
    return provideAboutPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideAboutPresenterFactory create(
                       		ActivityModule module,
      					    Provider<AboutPresenter<AboutMvpView,
      					    AboutMvpInteractor>> presenterProvider) {
    return new ActivityModule_ProvideAboutPresenterFactory(
    					 module, presenterProvider);
  }

  public static AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>
  	provideAboutPresenter(ActivityModule instance,
  					AboutPresenter<AboutMvpView, AboutMvpInteractor>
  													 presenter) {
    // Guards against a null from the module, failing with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideAboutPresenter(presenter),
    			"Cannot return null from a non-@Nullable @Provides method");
  }
}
