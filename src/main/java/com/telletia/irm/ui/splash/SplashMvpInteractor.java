/*
 * Splash data contract that adds nothing to MvpInteractor.
 */
package com.telletia.irm.ui.splash;

import com.telletia.irm.ui.base.MvpInteractor;

public interface SplashMvpInteractor extends MvpInteractor {
}
