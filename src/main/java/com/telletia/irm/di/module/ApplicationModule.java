package com.telletia.irm.di.module;

import android.app.Application;
import android.content.Context;

import com.telletia.irm.BuildConfig;
import com.telletia.irm.R;
import com.telletia.irm.data.network.ApiHeader;
import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.network.AppApiHelper;
import com.telletia.irm.data.prefs.AppPreferencesHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.di.ApplicationContext;
import com.telletia.irm.utility.AppConstants;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    String providePreferenceName() {
        return AppConstants.PREF_NAME;
    }

    @Provides
    String provideApiKey() {
        return BuildConfig.API_KEY;
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    ApiHeader.ProtectedApiHeader provideProtectedApiHeader(String apiKey,
                                                           PreferencesHelper preferencesHelper) {
        return new ApiHeader.ProtectedApiHeader(apiKey, preferencesHelper.getUserId());
    }

    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        return new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build();
    }
}
