/*
 * Splash presenter contract, scoped PerActivity, adding no methods to MvpPresenter.
 */
package com.telletia.irm.ui.splash;

import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.base.MvpPresenter;

@PerActivity
public interface SplashMvpPresenter<V extends SplashMvpView, I extends SplashMvpInteractor>
        extends MvpPresenter<V, I> {
}
