/*
 * Gson-annotated model for replies from the bill generation and submit calls: a status and message
 * plus two nested objects. One nested object holds the generation result, and the other holds the
 * printable bill's PDF URL and invoice id. Either nested object is null when its key is absent
 * from the reply.
 */
package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillSubmitResponse {

    @SerializedName("data_genbill")
    @Expose
    private Data dataGenbill;
    @SerializedName("data_printbill")
    @Expose
    private DataPrintBill dataPrintbill;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public Data getDataGenbill() {
        return dataGenbill;
    }

    public void setDataGenbill(Data dataGenbill) {
        this.dataGenbill = dataGenbill;
    }

    public DataPrintBill getDataPrintbill() {
        return dataPrintbill;
    }

    public void setDataPrintbill(DataPrintBill dataPrintbill) {
        this.dataPrintbill = dataPrintbill;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Holds the generation outcome as a return string and a boxed return value; RetVal must be
     * null-checked before unboxing.
     */
    public class Data {

        @SerializedName("RetStr")
        @Expose
        private String retStr;
        @SerializedName("RetVal")
        @Expose
        private Integer retVal;

        public String getRetStr() {
            return retStr;
        }

        public void setRetStr(String retStr) {
            this.retStr = retStr;
        }

        public Integer getRetVal() {
            return retVal;
        }

        public void setRetVal(Integer retVal) {
            this.retVal = retVal;
        }

    }

    /**
     * Print data: BillPDFURL is kept as a raw string, and the invoice id is an Integer here,
     * unlike the string Invoice_ID in BillHistoryResponse rows.
     */
    public class DataPrintBill {

        @SerializedName("BillPDFURL")
        @Expose
        private String billPDFURL;
        @SerializedName("Invoice_ID")
        @Expose
        private Integer invoiceID;

        public String getBillPDFURL() {
            return billPDFURL;
        }

        public void setBillPDFURL(String billPDFURL) {
            this.billPDFURL = billPDFURL;
        }

        public Integer getInvoiceID() {
            return invoiceID;
        }

        public void setInvoiceID(Integer invoiceID) {
            this.invoiceID = invoiceID;
        }

    }
}
