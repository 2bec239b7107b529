/*
 * Drives logout for the home screen. A click shows progress and sends the logout request through
 * the interactor on the io scheduler. On the ui scheduler it then either clears the stored session
 * and opens login, or reports an error. The subscription joins the shared CompositeDisposable, and
 * both callbacks first check that a view is still attached.
 */
package com.telletia.irm.ui.home;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.LogoutResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class HomePresenter<V extends HomeMvpView, I extends HomeMvpInteractor>
        extends BasePresenter<V, I> implements HomeMvpPresenter<V, I> {

    @Inject
    public HomePresenter(I interactor,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /** Tells the server, then clears the session and returns to the login screen. */
    @Override
    public void onLogoutClick() {
        getMvpView().showLoading();

        getCompositeDisposable().add(getInteractor().doLogoutApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((LogoutResponse response) -> {
                    // The response can arrive after the screen has gone; with no view attached the
                    // result is dropped entirely, so the session is not cleared either.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Only status 200 counts as success; any other status, e.g. 401, shows the
                    // server's message and leaves the session as it was.
                    if (response.getStatus() == 200) {
                        // The logged-out state and the null user type are written before the view
                        // navigates, so the next screen sees a cleared session.
                        getInteractor().setUserAsLoggedOut();
                        getInteractor().getPreferencesHelper().setUserType(null);
                        getMvpView().openLoginActivity();
                    } else {
                        getMvpView().onError(response.getMessage());
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // ANError, the networking library's error type, goes to the base presenter's
                    // handler; any other throwable shows the default API error string.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    } else {
                        getMvpView().onError(R.string.api_default_error);
                    }
                }));
    }
}
