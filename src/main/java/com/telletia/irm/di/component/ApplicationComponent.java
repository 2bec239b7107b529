/*
 * Singleton Dagger graph that injects the app and the sync service; its provision methods are the
 * only bindings dependent components can see from it.
 */
package com.telletia.irm.di.component;

import android.app.Application;
import android.content.Context;

import com.telletia.irm.IRMApp;
import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.di.ApplicationContext;
import com.telletia.irm.di.module.ApplicationModule;
import com.telletia.irm.service.SyncService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(IRMApp app);

    void inject(SyncService syncService);

    @ApplicationContext
    Context context();

    Application application();

    ApiHelper apiHelper();

    PreferencesHelper preferencesHelper();

}
