/*
 * Checks the entered credentials, then sends them to the server through the interactor. On a
 * successful response it stores the user's details and type and then asks the view to open the
 * main screen. The request runs on the io scheduler and its result is handled on the ui scheduler,
 * with the subscription kept in the shared CompositeDisposable. Failures end in an error on the
 * view.
 */
package com.telletia.irm.ui.login;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.AppConstants;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class LoginPresenter<V extends LoginMvpView, I extends LoginMvpInteractor>
        extends BasePresenter<V, I> implements LoginMvpPresenter<V, I> {

    @Inject
    public LoginPresenter(I interactor,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onServerLoginClick(String userId, String password) {
        // The user id is checked first, so with both fields empty only its error shows: ("", "")
        // gives empty_user_id, ("u1", "") gives empty_password.
        if (userId == null || userId.isEmpty()) {
            getMvpView().onError(R.string.empty_user_id);
            return;
        }
        if (password == null || password.isEmpty()) {
            getMvpView().onError(R.string.empty_password);
            return;
        }
        // Loading is shown only after both checks pass, so rejected input never leaves a progress
        // indicator up.
        getMvpView().showLoading();

        getCompositeDisposable().add(getInteractor()
                .doServerLoginApiCall(new LoginRequest.ServerLoginRequest(userId, password))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((LoginResponse response) -> {
                    // If the view detached while the call was in flight, the result is dropped and
                    // no user info is stored.
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Success needs both status 200 and non-null data; a 200 with null data falls
                    // to the else branch and shows the response message.
                    if (response.getStatus() == 200 && response.getData() != null) {
                        LoginResponse.Data user = response.getData();
                        // The mode passed is LOGGED_IN_MODE_SERVER, type 1, which differs from the
                        // logged-out type 0 that SplashPresenter tests on the next start.
                        getInteractor().updateUserInfo(
                                AppConstants.LoggedInMode.LOGGED_IN_MODE_SERVER,
                                user.getUserId(),
                                user.getUserName(),
                                user.getUserLoginId(),
                                user.getUserBranchId());
                        getInteractor().getPreferencesHelper().setUserType(user.getUserType());
                        getMvpView().openMainActivity();
                    } else {
                        getMvpView().onError(response.getMessage());
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // ANError goes to the base presenter's handler; any other throwable shows the
                    // default API error string.
                    if (throwable instanceof ANError) {
                        handleApiError((ANError) throwable);
                    } else {
                        getMvpView().onError(R.string.api_default_error);
                    }
                }));
    }
}
