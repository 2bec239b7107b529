/*
 * Builds ForgetPwdInteractor for the dependency graph. Each get() takes a PreferencesHelper and an
 * ApiHelper from its providers and calls the constructor, so every call creates a new interactor.
 * newInstance lets callers that already hold both helpers construct one directly.
 */
package com.telletia.irm.ui.forget;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdInteractor_Factory implements Factory<ForgetPwdInteractor> {
    private final Provider<PreferencesHelper> preferencesHelperProvider;
    private final Provider<ApiHelper> apiHelperProvider;

    public ForgetPwdInteractor_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
                                    Provider<ApiHelper> apiHelperProvider) {
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.apiHelperProvider = apiHelperProvider;
    }

    @Override
    public ForgetPwdInteractor get() {
        // Provider order matches the constructor parameters: preferences first, then the API
        // helper.
        return newInstance(preferencesHelperProvider.get(), apiHelperProvider.get());
    }

    public static ForgetPwdInteractor_Factory create(Provider<PreferencesHelper> preferencesHelperProvider,
                                                   Provider<ApiHelper> apiHelperProvider) {
        return new ForgetPwdInteractor_Factory(preferencesHelperProvider, apiHelperProvider);
    }

    /** Proxies {@link ForgetPwdInteractor#ForgetPwdInteractor(PreferencesHelper, ApiHelper)} */
    public static ForgetPwdInteractor newInstance(
            PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        return new ForgetPwdInteractor(preferencesHelper, apiHelper);
    }
}
