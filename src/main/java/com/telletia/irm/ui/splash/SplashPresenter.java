/*
 * Chooses the first screen as soon as the splash view attaches, using the logged-in mode read from
 * preferences.
 */
package com.telletia.irm.ui.splash;

import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.AppConstants;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SplashPresenter<V extends SplashMvpView, I extends SplashMvpInteractor>
        extends BasePresenter<V, I> implements SplashMvpPresenter<V, I> {

    @Inject
    public SplashPresenter(I interactor,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /** A stored session opens the main screen, none the login screen. */
    @Override
    public void onAttach(V mvpView) {
        // The base attach runs before the view is used below.
        super.onAttach(mvpView);
        // Only the logged-out type 0 leads to login; any other stored value opens the main screen.
        // For example, a stored 1 gives main and a stored 0 gives login.
        if (getInteractor().getPreferencesHelper().getCurrentUserLoggedInMode()
                == AppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            getMvpView().openLoginActivity();
        } else {
            getMvpView().openMainActivity();
        }
    }
}
