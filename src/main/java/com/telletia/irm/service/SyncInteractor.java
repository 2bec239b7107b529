/*
 * Interactor for the sync service that adds no behaviour of its own. It passes the preferences and
 * API helpers up to BaseInteractor, so it offers only the shared session and header operations.
 */
package com.telletia.irm.service;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import javax.inject.Inject;

public class SyncInteractor extends BaseInteractor implements SyncMvpInteractor  {

    @Inject
    public SyncInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }
}
