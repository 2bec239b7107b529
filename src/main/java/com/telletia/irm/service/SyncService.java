package com.telletia.irm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telletia.irm.IRMApp;
import com.telletia.irm.di.component.DaggerServiceComponent;

import javax.inject.Inject;

public class SyncService extends Service {

    @Inject
    SyncInteractor mInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((IRMApp) getApplication()).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
