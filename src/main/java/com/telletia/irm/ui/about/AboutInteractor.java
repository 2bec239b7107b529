/*
 * Interactor for the About screen. Dagger builds it with the preferences and API helpers, which it
 * forwards to BaseInteractor for the shared session operations.
 */
package com.telletia.irm.ui.about;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.ui.base.BaseInteractor;

import javax.inject.Inject;

public class AboutInteractor extends BaseInteractor implements AboutMvpInteractor {

    @Inject
    public AboutInteractor(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void loadWebview() {

    }
}
