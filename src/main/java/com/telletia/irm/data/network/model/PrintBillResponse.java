/*
 * Gson model of the print-bill reply. It reuses BillSubmitResponse.DataPrintBill for the
 * "data_printbill" object, alongside a message and a boxed status that is null when absent.
 */
package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrintBillResponse {

    @SerializedName("data_printbill")
    @Expose
    private BillSubmitResponse.DataPrintBill dataPrintbill;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public BillSubmitResponse.DataPrintBill getDataPrintbill() {
        return dataPrintbill;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }
}
