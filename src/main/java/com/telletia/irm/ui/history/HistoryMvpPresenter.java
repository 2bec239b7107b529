/*
 * Presenter contract for the history screen, driven by the fragment's setup, retry and row
 * actions.
 */
package com.telletia.irm.ui.history;

import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.ui.base.MvpPresenter;

public interface HistoryMvpPresenter<V extends HistoryMvpView, I extends HistoryMvpInteractor>
        extends MvpPresenter<V, I> {

    void onViewPrepared();

    void onRetry();

    void onPrintBill(BillHistoryResponse.Data data);


    void onGenerateBill(BillHistoryResponse.Data data);
}
