/*
 * Checks the email, runs the reset request and reports the outcome to the view. The request is
 * subscribed on the io scheduler and observed on the ui scheduler, and its subscription is added
 * to the presenter's CompositeDisposable. Both callbacks return early when the view has detached,
 * since the activity may be gone by the time the reply arrives.
 */
package com.telletia.irm.ui.forget;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.LoginRequest;
import com.telletia.irm.data.network.model.LoginResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ForgetPwdPresenter<V extends ForgetPwdMvpView, I extends ForgetPwdMvpInteractor>
    extends BasePresenter<V, I> implements ForgetPwdMvpPresenter<V, I> {

  private static final String TAG = "ForgetPwdPresenter";

  @Inject
  public ForgetPwdPresenter(I interactor,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
    super(interactor, schedulerProvider, compositeDisposable);
  }

  @Override
  public void onServerForgetClick(String email) {

    // A null or empty email stops here with an error message and sends no request; a
    // whitespace-only email is still sent.
    if (email == null || email.isEmpty()) {
      getMvpView().onError(R.string.empty_email);
      return;
    }


    // Paired with hideLoading in both callbacks, though those run it only while the view is still
    // attached.
    getMvpView().showLoading();

    getCompositeDisposable().add(getInteractor()
        .doServerForgetApiCall(new LoginRequest.ServerForgetRequest(email))
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<LoginResponse>() {
          @Override
          public void accept(LoginResponse response) throws Exception {

            if (!isViewAttached()) {
              return;
            }
            getMvpView().hideLoading();
            // Success needs a status of exactly 200; any other status shows the generic API error
            // string.
            if (response.getStatus()==200){
              getMvpView().openLoginActivity();
            }else{
              getMvpView().onError(R.string.api_default_error);
            }

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (!isViewAttached()) {
              return;
            }

            getMvpView().hideLoading();

            // ANError failures are reported through handleApiError; any other throwable shows the
            // generic API error string.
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
