/*
 * Home presenter contract, marked with the PerActivity scope, adding the logout click handler to
 * MvpPresenter.
 */
package com.telletia.irm.ui.home;

import com.telletia.irm.di.PerActivity;
import com.telletia.irm.ui.base.MvpPresenter;

@PerActivity
public interface HomeMvpPresenter<V extends HomeMvpView, I extends HomeMvpInteractor>
        extends MvpPresenter<V, I> {

    void onLogoutClick();
}
