/*
 * Wires the application-wide object graph. The builder takes an ApplicationModule, and initialize
 * chains factories into providers so that the preferences helper, the API headers and the API
 * helper are each built once and then shared. The inject and accessor methods hand those shared
 * objects to IRMApp, SyncService and components that depend on this one. The builder must receive
 * the module before build. initialize runs once in the constructor, before any accessor can be
 * called. Context and Application are read from the module on every call rather than cached.
 */
package com.telletia.irm.di.component;

import android.app.Application;
import android.content.Context;

import com.telletia.irm.IRMApp;
import com.telletia.irm.IRMApp_MembersInjector;
import com.telletia.irm.data.network.ApiHeader;
import com.telletia.irm.data.network.ApiHeader_Factory;
import com.telletia.irm.data.network.ApiHeader_PublicApiHeader_Factory;
import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.AppApiHelper;
import com.telletia.irm.data.network.AppApiHelper_Factory;
import com.telletia.irm.data.prefs.AppPreferencesHelper;
import com.telletia.irm.data.prefs.AppPreferencesHelper_Factory;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.di.module.ApplicationModule;
import com.telletia.irm.di.module.ApplicationModule_ProvideApiHelperFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvideApiKeyFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvideApplicationFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvideCalligraphyDefaultConfigFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvideContextFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.telletia.irm.di.module.ApplicationModule_ProvideProtectedApiHeaderFactory;
import com.telletia.irm.service.SyncInteractor;
import com.telletia.irm.service.SyncService;
import com.telletia.irm.service.SyncService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent implements ApplicationComponent {
	/**
	 * Each Provider field is assigned once in initialize. Those wrapped with DoubleCheck create
	 * their object on the first get and return that same object afterwards.
	 */
	private Provider<CalligraphyConfig>
				  provideCalligraphyDefaultConfigProvider;

	private Provider<Context> provideContextProvider;

	private Provider<String> providePreferenceNameProvider;

	private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

	private Provider<PreferencesHelper> providePreferencesHelperProvider;

	private Provider<String> provideApiKeyProvider;

	private Provider<ApiHeader.PublicApiHeader> publicApiHeaderProvider;

	private Provider<ApiHeader.ProtectedApiHeader>
				  provideProtectedApiHeaderProvider;

	private Provider<ApiHeader> apiHeaderProvider;

	private Provider<AppApiHelper> appApiHelperProvider;

	private Provider<ApiHelper> provideApiHelperProvider;

	/**
	 * Kept for context() and application(), which call the module directly instead of going
	 * through a provider.
	 */
	private final ApplicationModule applicationModule;

	private DaggerApplicationComponent(Builder builder) {
		applicationModule = builder.applicationModule;
		// Must run in the constructor, because every accessor and inject method dereferences the
		// providers, and they stay null until this call.
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds a new SyncInteractor on each call, but both arguments come from DoubleCheck
	 * providers, so every interactor shares the same preferences helper and API helper instances.
	 */
	private SyncInteractor getSyncInteractor() {
		return new SyncInteractor(providePreferencesHelperProvider.get(),
				provideApiHelperProvider.get());
	}

	/**
	 * Order matters here: each factory captures the provider objects passed to it at this moment,
	 * so a provider must be assigned before any line that uses it. For example, moving the
	 * appPreferencesHelperProvider line below providePreferencesHelperProvider would hand the
	 * latter a null provider.
	 */
	private void initialize(final Builder builder) {
		this.provideCalligraphyDefaultConfigProvider =
				DoubleCheck.provider(ApplicationModule_ProvideCalligraphyDefaultConfigFactory.create(builder.applicationModule));
		this.provideContextProvider =
				ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
		this.providePreferenceNameProvider =
				ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
		this.appPreferencesHelperProvider =
				DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
		this.providePreferencesHelperProvider =
				DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(builder.applicationModule, appPreferencesHelperProvider));
		// Left unwrapped, so the module's API key method runs each time a header factory asks for
		// it. Both the public and the protected header factories take this provider.
		this.provideApiKeyProvider =
				ApplicationModule_ProvideApiKeyFactory.create(builder.applicationModule);
		// Also unwrapped, but its only consumer is the DoubleCheck apiHeaderProvider, so a public
		// header is built only when the shared ApiHeader is first created.
		this.publicApiHeaderProvider =
				ApiHeader_PublicApiHeader_Factory.create(provideApiKeyProvider);
		this.provideProtectedApiHeaderProvider =
				DoubleCheck.provider(ApplicationModule_ProvideProtectedApiHeaderFactory.create(builder.applicationModule, provideApiKeyProvider, providePreferencesHelperProvider));
		this.apiHeaderProvider =
				DoubleCheck.provider(ApiHeader_Factory.create(publicApiHeaderProvider, provideProtectedApiHeaderProvider));
		this.appApiHelperProvider =
				DoubleCheck.provider(AppApiHelper_Factory.create(apiHeaderProvider));
		this.provideApiHelperProvider =
				DoubleCheck.provider(ApplicationModule_ProvideApiHelperFactory.create(builder.applicationModule, appApiHelperProvider));
	}

	@Override
	public void inject(IRMApp irmApp) {
		injectIRMApp(irmApp);
	}

	@Override
	public void inject(SyncService syncService) {
		injectSyncService(syncService);
	}

	@Override
	public Context context() {
		// Calls the module on every invocation; nothing in this class caches the result.
		return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
	}

	@Override
	public Application application() {
		return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
	}

	@Override
	public PreferencesHelper preferencesHelper() {
		return providePreferencesHelperProvider.get();
	}

	@Override
	public ApiHelper apiHelper() {
		return provideApiHelperProvider.get();
	}

	/**
	 * The calligraphy config is built once, so every IRMApp injected by this component receives
	 * the same config instance.
	 */
	private IRMApp injectIRMApp(IRMApp instance) {
		IRMApp_MembersInjector.injectMCalligraphyConfig(instance,
				provideCalligraphyDefaultConfigProvider.get());
		return instance;
	}

	private SyncService injectSyncService(SyncService instance) {
		// A fresh interactor per injected service, built from the shared helpers described at
		// getSyncInteractor.
		SyncService_MembersInjector.injectMInteractor(instance,
				getSyncInteractor());
		return instance;
	}

	public static final class Builder {
		private ApplicationModule applicationModule;

		private Builder() {
		}

		public Builder applicationModule(ApplicationModule
				  										 applicationModule) {
			// Rejects null at once with a NullPointerException rather than waiting for build.
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}

		public ApplicationComponent build() {
			// Throws IllegalStateException if applicationModule was never set, so the module
			// setter must be called before build.
			Preconditions.checkBuilderRequirement(applicationModule,
					ApplicationModule.class);
			return new DaggerApplicationComponent(this);
		}
	}
}
