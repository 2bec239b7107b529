/*
 * Drives the bill-history screen by loading the user's bill history, asking the server to generate
 * a bill for a chosen history row, and fetching a printable bill for a row. Each action builds a
 * JSONObject request from the stored user and branch ids plus row data, shows loading on the view,
 * and subscribes to the interactor's call on the io scheduler with results delivered on the ui
 * scheduler. Every subscription is added to the CompositeDisposable held by BasePresenter. Error
 * handlers return early when no view is attached, then hide loading and route ANError to
 * handleApiError or show a default message. A successful bill generation triggers a reload of the
 * history.
 */
package com.telletia.irm.ui.history;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPresenter<V extends HistoryMvpView, I extends HistoryMvpInteractor>
        extends BasePresenter<V, I>
        implements HistoryMvpPresenter<V, I> {


    /**
     * Holds no state of its own; the injected interactor, schedulers and disposable container go
     * straight to BasePresenter.
     */
    @Inject
    public HistoryPresenter(I mvpInteractor,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(mvpInteractor, schedulerProvider, compositeDisposable);

    }

    /**
     * Both the first load and a retry run the same history request, rebuilt each time from the
     * current preferences.
     */
    @Override
    public void onViewPrepared() {
        callApi();
    }

    @Override
    public void onRetry() {
        callApi();
    }

    @Override
    public void onGenerateBill(final BillHistoryResponse.Data data) {


        // CurrBillingCycle_ID and Customer_ID come from the chosen row, while PrintBill is a fixed
        // "2".
        JSONObject jMeterReading = new JSONObject();
        // If a put throws, the trace is printed and the partly filled object is still sent below.
        try {
            jMeterReading.put("USER_BranchID", getInteractor().getPreferencesHelper().getUserBranchId());
            jMeterReading.put("USER_ID", getInteractor().getPreferencesHelper().getUserId());
            jMeterReading.put("CurrBillingCycle_ID",data.getBillingCycle_ID());
            jMeterReading.put("Customer_ID", data.getCustomerID());
            jMeterReading.put("PrintBill", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
         generateBillApiCall(jMeterReading);

    }

    @Override
    public void onPrintBill(final BillHistoryResponse.Data data) {
        JSONObject jPrintBill = new JSONObject();
        try {
            jPrintBill.put("USER_BranchID", getInteractor().getPreferencesHelper().getUserBranchId());
            jPrintBill.put("USER_ID", getInteractor().getPreferencesHelper().getUserId());
            jPrintBill.put("Invoice_ID", data.getInvoiceID());
            // CenterCode is filled with the branch id, the same value as USER_BranchID.
            jPrintBill.put("CenterCode", getInteractor().getPreferencesHelper().getUserBranchId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loading is shown before subscribing, so each handler below is responsible for hiding it.
        getMvpView().showLoading();
         getCompositeDisposable().add(getInteractor().printBillApiCall(jPrintBill)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<PrintBillResponse>() {
                    @Override
                    public void accept(@NonNull PrintBillResponse response) throws Exception {
                        // Only status 200 counts as success: the PDF URL, the whole response and
                        // the row's customer id go to showBill, and any other status shows the
                        // server message.
                        if (response != null && response.getStatus() == 200)  {
                            String path=response.getDataPrintbill().getBillPDFURL();
                            getMvpView().showBill(path,response,data.getCustomerID());
                        }else{
                            getMvpView().onError(response.getMessage());
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The call can finish after the view has detached, so the view is checked
                        // before it is touched.
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        } else {
                            getMvpView().onError(R.string.api_default_error);
                        }
                    }
                }));

    }


    /**
     * Loads the full history list for the stored user; MeterNo is a fixed "0" and Customer_ID is
     * empty, so no single customer is selected here.
     */
    void callApi(){
        getMvpView().showLoading();
        JSONObject jHistory = new JSONObject();
        try {
            jHistory.put("USER_ID", getInteractor().getPreferencesHelper().getUserId());
            jHistory.put("USER_BranchID", getInteractor().getPreferencesHelper().getUserBranchId());
            jHistory.put("MeterNo", "0");
            jHistory.put("Customer_ID", "");
            jHistory.put("CenterCode", getInteractor().getPreferencesHelper().getUserBranchId());

        } catch (Exception e) {
            // A failure while building the request is only logged; the request is still sent with
            // whatever fields were set.
            Log.e(getClass().getSimpleName(), "callApi: ", e);
        }

        getCompositeDisposable().add(getInteractor().getHistoryApiCall(jHistory)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<BillHistoryResponse>() {
                    @Override
                    public void accept(@NonNull BillHistoryResponse response) throws Exception {
                        // The list is updated only when data is present; otherwise the view keeps
                        // its current list, but loading is still hidden.
                        if (response != null && response.getData() != null) {
                            getMvpView().updateHistory(response.getData());
                        }
                        getMvpView().hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Logging happens before the attachment check, so failures are recorded
                        // even when no view remains.
                        Log.e(getClass().getSimpleName(), "callApi :accept  ", throwable);
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (throwable instanceof ANError) {
                            ANError anError = (ANError) throwable;
                            handleApiError(anError);
                        } else {
                            getMvpView().onError(R.string.api_default_error);
                        }
                    }
                }));
    }

    /**
     * Sends the bill-generation request built by onGenerateBill and reports the outcome through
     * the view.
     */
    private void generateBillApiCall(JSONObject jMeterReading) {
            getMvpView().showLoading();
            getCompositeDisposable().add(getInteractor().genrateBillApiCall(jMeterReading)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(new Consumer<BillSubmitResponse>() {
                        @Override
                        public void accept(@NonNull BillSubmitResponse response) throws Exception {
                            // On status 200, onRetry starts a fresh history request (showing
                            // loading again) and the server's return string from the generated
                            // bill is then shown through onError; the hideLoading call below runs
                            // while that reload is still pending.
                            if (response != null && response.getStatus() == 200) {
                                 onRetry();
                                getMvpView().onError(response.getDataGenbill().getRetStr());
                             } else {
                                getMvpView().onError(response.getMessage());
                            }
                            getMvpView().hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Same guard as the other calls: a result arriving after detach is
                            // dropped without touching the view.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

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
