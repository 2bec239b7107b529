/*
 * Declares a per-service component that draws its bindings from ApplicationComponent and exposes a
 * single injection point for SyncService.
 */
package com.telletia.irm.di.component;

import com.telletia.irm.di.PerService;
import com.telletia.irm.di.module.ServiceModule;
import com.telletia.irm.service.SyncService;

import dagger.Component;

@PerService
@Component(
        dependencies = ApplicationComponent.class,
        modules = ServiceModule.class)
public interface ServiceComponent {
    void inject(SyncService syncService);
}
