/*
 * Callbacks the history presenter uses to give loaded bills and a bill's download URL to the
 * screen.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.telletia.irm.ui.base.MvpView;

import java.util.List;

public interface HistoryMvpView extends MvpView {

    void updateHistory(List<BillHistoryResponse.Data> list);

    void showBill(String reportUrl, PrintBillResponse response, String customerId);
}
