/*
 * Adapts ActivityModule's provideAboutMvpInteractor to a provider. get pulls an AboutInteractor
 * from the supplied provider, passes it through the module and returns it as the interface type.
 * The static method can also be called directly, and it rejects a null result.
 */
package com.telletia.irm.di.module;

import com.telletia.irm.ui.about.AboutInteractor;
import com.telletia.irm.ui.about.AboutMvpInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAboutMvpInteractorFactory
							implements Factory<AboutMvpInteractor> {
	private final ActivityModule module;

	private final Provider<AboutInteractor> interactorProvider;

	public ActivityModule_ProvideAboutMvpInteractorFactory(
								ActivityModule module,
                      			Provider<AboutInteractor> interactorProvider) {
		this.module = module;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public AboutMvpInteractor get() {
		// Asks the interactor provider on every call; any caching must come from a scoping wrapper
		// placed around this factory.
		return provideAboutMvpInteractor(module, interactorProvider.get());
	}

	public static ActivityModule_ProvideAboutMvpInteractorFactory
						  create(ActivityModule module,
								 Provider<AboutInteractor> interactorProvider) {
		return new ActivityModule_ProvideAboutMvpInteractorFactory(
						module, interactorProvider);
	}

	public static AboutMvpInteractor
		provideAboutMvpInteractor(ActivityModule instance,
                                  AboutInteractor interactor) {
		// Throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(instance.provideAboutMvpInteractor(interactor),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
