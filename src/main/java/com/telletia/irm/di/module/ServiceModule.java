/*
 * Dagger module for service-level injection that binds SyncMvpInteractor to an injected
 * SyncInteractor, returning that instance unchanged.
 */
package com.telletia.irm.di.module;

import android.app.Service;

import com.telletia.irm.service.SyncInteractor;
import com.telletia.irm.service.SyncMvpInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {

    private final Service mService;

    public ServiceModule(Service service) {
        mService = service;
    }

    @Provides
    SyncMvpInteractor provideSyncMvpInteractor(SyncInteractor interactor) {
        return interactor;
    }
}
