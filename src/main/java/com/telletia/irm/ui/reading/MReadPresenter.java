/*
 * Drives the meter-reading screen: a customer lookup by meter number or customer ID, then a
 * reading submission that may also ask the server to generate and print a bill. Both flows build a
 * JSONObject body, show the loading indicator, run the interactor's Observable on the io scheduler
 * and deliver results to the view on the ui scheduler. Each subscription is added to the
 * CompositeDisposable held by BasePresenter, so it is disposed together with the others. The
 * PrintBill value written during submission is read back in the response handler to choose which
 * view callback fires.
 */
package com.telletia.irm.ui.reading;

import com.androidnetworking.error.ANError;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.base.BasePresenter;
import com.telletia.irm.utility.CommonUtils;
import com.telletia.irm.utility.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MReadPresenter<V extends MReadMvpView,I extends MReadMvpInteractor> extends BasePresenter<V,I> implements MReadMvpPresenter<V,I>{


    @Inject
    public MReadPresenter(
            I interactor,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable
    ) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /**
     * Does nothing, so the view can call it without side effects.
     */
    @Override
    public void onViewPrepared() {

    }

    @Override
    public void onGetBillClick(String detail) {
        // A null or empty lookup value shows the bill_detail_text message and sends no request.
        if (detail == null || detail.isEmpty()) {
            getMvpView().onError(R.string.bill_detail_text);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // One field carries either a meter number or a customer ID. If put throws, the
            // exception is only printed and the request is still sent.
            object.put("MeterNoOrCustomerID",detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(getInteractor()
                .getBillDetailApiCall(object)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((CustomerResponse response) -> {
                            // Status 200 with data shows the customer. Status 200 without data
                            // falls back to the default API error string.
                            if (response != null && response.getStatus()==200) {
                                if(response.getData() !=null){
                                    getMvpView().getBillDetail(response.getStatus(),response.getData());
                                }else{
                                    getMvpView().onError(R.string.api_default_error);
                                }
                            } else {
                                // A failed status may still carry customer data to show
                                if(response.getData() !=null){
                                    getMvpView().getBillDetail(response.getStatus(),response.getData());
                                }else{
                                    // When the status is not 200 and there is no data, the
                                    // server's message is shown as the error.
                                    getMvpView().onError(response.getMessage());
                                }

                            }
                            // Loading is hidden after either branch has updated the view.
                            getMvpView().hideLoading();
                        }, throwable -> {
                            // A detached view means the screen is gone, so the failure is dropped
                            // without touching the view.
                            if (!isViewAttached()) {
                                return;
                            }

                            getMvpView().hideLoading();

                            // Network-library errors go to the handleApiError method inherited
                            // from BasePresenter. Any other throwable shows the generic API error
                            // string.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            } else {
                                getMvpView().onError(R.string.api_default_error);
                            }
                        }
                ));
    }

    @Override
    public void updateCenterCode(String centerCode) {
        // Passes the code straight to the interactor; nothing is validated here.
        getInteractor().updateCenterCode(centerCode);
    }

    @Override
    public void onSubmitReading(String reading, CustomerResponse.Data data, int readType, String remarks, String latitude,
                                String longitude,String physicalMeterNo,String meterPhotoName,String centerCode) {
        // Only the reading is checked for presence. An empty reading shows the same prompt as the
        // lookup and sends nothing.
        if (reading == null || reading.isEmpty()) {
            getMvpView().onError(R.string.bill_detail_text);
            return;
        }
        JSONObject object = new JSONObject();
        try {

            // Branch and user IDs come from stored preferences, the customer fields come from the
            // looked-up data, and the rest comes from the caller.
            object.put("USER_BranchID",getInteractor().getPreferencesHelper().getUserBranchId());
            object.put("CenterCode", centerCode);
            object.put("USER_ID",getInteractor().getPreferencesHelper().getUserId());
            object.put("Application_ID",data.getApplicationID());
            object.put("Customer_ID",data.getCustomerID());
            object.put("CurrBillingCycle_ID",data.getCurrBillingCycleID());
            object.put("MeterNo",data.getMeterNo());
            object.put("CurrentReading",reading);
            object.put("PrevReading",data.getPrevReading());
            // The reading date is stamped on the device at submit time, as day, abbreviated month
            // name and four-digit year.
            object.put("ReadingDate", CommonUtils.getCurrentDate("dd-MMM-yyyy"));
            // The boolean house-lock flag is sent as the integer 1 or 0.
            object.put("ISHouseLock",(data.isHouseLock())?1:0);
            object.put("Remarks",remarks);
            object.put("Latitude",latitude);
            object.put("Longitude",longitude);
            object.put("isMismatch",data.getIsMismatch());
            object.put("PhysicalMeterNo",physicalMeterNo);
            object.put("meterphotoname",meterPhotoName);

            // 1: generate only, 2: generate and print, otherwise submit the reading only
            if (readType == 1) {
                object.put("GenerateBill", "1");
                object.put("PrintBill", "0");
            } else if (readType == 2) {
                // For example, readType 2 writes PrintBill "1", which later sends the response to
                // onSubmitAndGenerate.
                object.put("GenerateBill", "1");
                object.put("PrintBill", "1");
            } else {
                object.put("GenerateBill", "0");
                object.put("PrintBill", "0");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Every non-empty reading goes through the combined submit call; readType changes only the
        // flags in the body.
        submitAndGenerateApiCall(object);

    }


    /**
     * Sends the built body and routes the reply. With status 200 it shows the server message, then
     * either hands the response on for printing or reports plain success, depending on the
     * PrintBill flag in the same body.
     */
    private void submitAndGenerateApiCall(JSONObject object) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getInteractor()
                .submitAndGenerateApiCall(object)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe((BillSubmitResponse response) -> {
                            if (response != null && response.getStatus()==200) {
                                getMvpView().onError(response.getMessage());
                                // optString returns a default instead of throwing when the key is
                                // absent, so a body without PrintBill takes the plain-success
                                // path.
                                if ("1".equals(object.optString("PrintBill"))) {
                                    getMvpView().onSubmitAndGenerate(response);
                                } else {
                                    getMvpView().onSubmitedSucceess();
                                }
                            } else {
                                // Any other status shows the server's message as an error.
                                getMvpView().onError(response.getMessage());
                            }
                            getMvpView().hideLoading();
                        }, throwable -> {
                            // As in the lookup, a detached view is left alone.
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
                ));
    }
}
