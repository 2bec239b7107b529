/*
 * Splash view contract offering the two screens that the start-up choice can lead to.
 */
package com.telletia.irm.ui.splash;

import com.telletia.irm.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

    void openLoginActivity();

    void openMainActivity();
}
