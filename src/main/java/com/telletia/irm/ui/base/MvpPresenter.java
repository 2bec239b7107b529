/*
 * Lifecycle contract for presenters. A view is attached and later detached, and checkViewAttached
 * throws BasePresenter.MvpViewNotAttachedException when no view is attached.
 */
package com.telletia.irm.ui.base;

import com.androidnetworking.error.ANError;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface MvpPresenter<V extends MvpView, I extends MvpInteractor> {

    void onAttach(V mvpView);

    void onDetach();

    V getMvpView();

    boolean isViewAttached();

    void checkViewAttached() throws BasePresenter.MvpViewNotAttachedException;

    void setUserAsLoggedOut();

    /**
     * Receives a failed request from the Android Networking library so that error handling can be
     * shared across presenters.
     */
    void handleApiError(ANError error);

    /**
     * Exposes the interactor typed as I, so callers get the screen-specific methods without
     * casting.
     */
    I getInteractor();
}
