/*
 * Holds the callbacks the presenter uses to deliver lookup results, a plain submit success, or a
 * submit response meant for printing.
 */
package com.telletia.irm.ui.reading;

import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.base.MvpView;

public interface MReadMvpView extends MvpView{

    void getBillDetail(int status, CustomerResponse.Data data);

    void onSubmitedSucceess();

    void onSubmitAndGenerate(BillSubmitResponse data);
}
