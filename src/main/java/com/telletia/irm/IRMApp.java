/*
 * Builds the Dagger ApplicationComponent when the process starts, with an ApplicationModule that
 * wraps this Application. It injects this object's CalligraphyConfig field and installs that
 * config as Calligraphy's default. getComponent hands out the same component to other classes.
 */
package com.telletia.irm;

import android.app.Application;

import com.telletia.irm.di.component.ApplicationComponent;
import com.telletia.irm.di.component.DaggerApplicationComponent;
import com.telletia.irm.di.module.ApplicationModule;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class IRMApp extends Application {

    @Inject
    CalligraphyConfig mCalligraphyConfig;

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this)).build();

        // Must run before initDefault, because mCalligraphyConfig stays null until injection fills
        // it.
        mApplicationComponent.inject(this);

        CalligraphyConfig.initDefault(mCalligraphyConfig);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
