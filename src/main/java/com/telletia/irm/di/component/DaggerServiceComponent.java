/*
 * Builds the service-level component on top of an ApplicationComponent. inject gives a SyncService
 * a fresh SyncInteractor assembled from the parent's preferences helper and API helper. The
 * builder requires the parent component. No objects are cached here, so any sharing comes from the
 * parent's accessors.
 */
package com.telletia.irm.di.component;

import com.telletia.irm.di.module.ServiceModule;
import com.telletia.irm.service.SyncInteractor;
import com.telletia.irm.service.SyncService;
import com.telletia.irm.service.SyncService_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceComponent implements ServiceComponent {
    private final ApplicationComponent applicationComponent;

    private DaggerServiceComponent(Builder builder) {
        applicationComponent = builder.applicationComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    private SyncInteractor getSyncInteractor() {
        // Each call asks the parent for both helpers. It throws NullPointerException with the
        // given message if either accessor returns null.
        return new SyncInteractor(Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiHelper(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SyncService syncService) {
        injectSyncService(syncService);
    }

    private SyncService injectSyncService(SyncService instance) {
        SyncService_MembersInjector.injectMInteractor(instance, getSyncInteractor());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * @deprecated The module is not used by this component; the setter only null-checks its argument.
         */
        @Deprecated
        public Builder serviceModule(ServiceModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null parent fails here immediately with NullPointerException.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ServiceComponent build() {
            // Throws IllegalStateException when applicationComponent was not set before build.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerServiceComponent(this);
        }
    }
}
