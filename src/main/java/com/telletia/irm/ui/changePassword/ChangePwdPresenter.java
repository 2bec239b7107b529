/*
 * Builds the change-password request, runs it off the UI thread and sends the result back to the
 * view if it is still attached. onChangePwdClick shows a loading state and sends a JSON body
 * holding the old password, the stored user id and the new password. The subscription goes into
 * the shared CompositeDisposable. Each callback first returns if no view is attached and otherwise
 * hides the loading state. Status 200 goes to updatePassword. Other statuses go to onError with
 * the server's message, and thrown errors go to handleApiError or a generic message.
 */
package com.telletia.irm.ui.changePassword;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwdPresenter<V extends ChangePwdMvpView, I extends ChangePwdMvpInteractor>
        extends BasePresenter<V, I> implements ChangePwdMvpPresenter<V, I> {
    @Inject
    public ChangePwdPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewPrepared() {

    }

    @Override
    public void onChangePwdClick(String oldpwd, String newPwd) {
        // Hidden again in either callback, but only when a view is still attached at that moment.
        getMvpView().showLoading();
        JSONObject jsonchangeParamObject = new JSONObject();
        try {
            jsonchangeParamObject.put("Old_Password", oldpwd);
            // The user id comes from stored preferences, not from the form.
            jsonchangeParamObject.put("USER_ID", getInteractor().getPreferencesHelper().getUserId());
            jsonchangeParamObject.put("New_Password", newPwd);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // subscribeOn io runs the request in the background, and observeOn ui lets both callbacks
        // touch views. Adding the result to the CompositeDisposable ties the subscription to that
        // container's lifetime.
        getCompositeDisposable().add(getInteractor().getChangePwdApiCall(jsonchangeParamObject)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse response) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.getStatus() == 200) {
                            getMvpView().updatePassword(response);
                        }else {
                            getMvpView().onError(response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Network library errors go to the shared handleApiError. Any other
                        // throwable shows the generic string resource.
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        } else {
                            getMvpView().onError(R.string.api_default_error);
                        }
                    }
                }));

    }
}
