package com.telletia.irm.ui.base;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * onAttach() and onDetach(). It also handles keeping a reference to the mvpView that
 * can be accessed from the children classes by calling getMvpView().
 */
public class BasePresenter<V extends MvpView, I extends MvpInteractor> implements MvpPresenter<V, I> {

    private final I mMvpInteractor;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    @Inject
    public BasePresenter(I mvpInteractor,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mMvpInteractor = mvpInteractor;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    @Override
    public boolean isViewAttached() {
        return mMvpView != null;
    }

    @Override
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public void checkViewAttached() throws MvpViewNotAttachedException {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    @Override
    public I getInteractor() {
        return mMvpInteractor;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Shows the message of a refused call, or the default error when there is none; an
     * unauthorised answer ends the session.
     */
    @Override
    public void handleApiError(ANError error) {
        if (error.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            setUserAsLoggedOut();
            return;
        }
        String message = null;
        if (error.getErrorBody() != null) {
            try {
                message = new JSONObject(error.getErrorBody()).optString("message", null);
            } catch (JSONException e) {
                message = null;
            }
        }
        if (message == null || message.isEmpty()) {
            getMvpView().onError(R.string.api_default_error);
        } else {
            getMvpView().onError(message);
        }
    }

    @Override
    public void setUserAsLoggedOut() {
        getInteractor().setUserAsLoggedOut();
        getMvpView().openActivityOnTokenExpire();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }
}
