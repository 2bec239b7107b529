/*
 * Data side of the splash screen, with no methods of its own; the presenter reaches the stored
 * session through the preferences helper that BaseInteractor keeps.
 */
package com.telletia.irm.ui.splash;

import android.content.Context;

import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.di.ApplicationContext;
import com.telletia.irm.ui.base.BaseInteractor;

import javax.inject.Inject;

public class SplashInteractor extends BaseInteractor implements SplashMvpInteractor {

    @Inject
    public SplashInteractor(@ApplicationContext Context context,
                            PreferencesHelper preferencesHelper,
                            ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }
}
