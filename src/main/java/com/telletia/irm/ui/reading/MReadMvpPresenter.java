/*
 * Sets out the actions the meter-reading view can trigger: looking up a customer, storing a center
 * code, signalling readiness, and submitting a reading with its location, photo name and read
 * type.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.base.MvpPresenter;

public interface MReadMvpPresenter<V extends MReadMvpView,I extends MReadMvpInteractor> extends MvpPresenter<V,I> {


    void onGetBillClick(String detail);

    void updateCenterCode(String centerCode);

    void onViewPrepared();

    void onSubmitReading(String reading, CustomerResponse.Data data, int readType, String remarks, String latitude, String longitude,
                         String physicalMeterNo,String meterPhotoName,String centerCode);
}
