/*
 * Gson-annotated model for the meter reading history reply: a top-level status and message plus a
 * list of Data rows, one per history entry. Each row carries a billing cycle, consumed units,
 * previous and current readings, and invoice and customer identifiers. Many numeric-looking values
 * arrive as strings and are kept as strings, so callers must parse them before any arithmetic.
 */
package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryResponse {

    /**
     * Starts as an empty list, so getData does not return null when the reply has no data key; an
     * explicit JSON null still replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<BillHistoryResponse.Data> data = new ArrayList<>();
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Status is a boxed Integer, so it is null when the key is absent; check for null before
     * unboxing or compare with equals.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<BillHistoryResponse.Data> getData() {
        return data;
    }

    public void setData(List<BillHistoryResponse.Data> data) {
        this.data = data;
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
     * Non-static inner class holding one history row; every field is boxed or a String, so any key
     * missing from a row leaves that field null.
     */
    public class Data {

        @SerializedName("APPMST_AppID")
        @Expose
        private Integer aPPMSTAppID;
        @SerializedName("METTRN_ID")
        @Expose
        private Integer mETTRNID;
        @SerializedName("BillingCycle")
        @Expose
        private String billingCycle;
        /**
         * Filled from the JSON key BillingCycleID; it has the getter getBillingCycle_ID and no
         * setter, so only parsing sets it.
         */
        @SerializedName("BillingCycleID")
        @Expose
        private String billingCycle_ID;
        /**
         * Consumed units and both readings are strings; convert them to numbers before computing
         * with them.
         */
        @SerializedName("ConsumedUnit")
        @Expose
        private String consumedUnit;
        @SerializedName("Customer_ID")
        @Expose
        private String customerID;
        @SerializedName("Customer_Name")
        @Expose
        private String customerName;
        @SerializedName("Invoice_ID")
        @Expose
        private String invoiceID;
        /**
         * The meter number is an Integer here, while CustomerResponse also keeps a separate
         * PhysicalMeterNo string.
         */
        @SerializedName("MeterNo")
        @Expose
        private Integer meterNo;
        /**
         * The house-lock and bill-generated flags are strings, not booleans, so their meaning
         * depends on the text the service sends and they must be compared as text.
         */
        @SerializedName("ISHouseLock")
        @Expose
        private String iSHouseLock;
        @SerializedName("BillGenerated")
        @Expose
        private String billGenerated;
        @SerializedName("CurrentReading")
        @Expose
        private String currentReading;
        @SerializedName("PrevReading")
        @Expose
        private String prevReading;
        /**
         * The reading date stays an unparsed string; this model applies no date format.
         */
        @SerializedName("ReadingDate")
        @Expose
        private String readingDate;

        public Integer getAPPMSTAppID() {
            return aPPMSTAppID;
        }

        public void setAPPMSTAppID(Integer aPPMSTAppID) {
            this.aPPMSTAppID = aPPMSTAppID;
        }

        public String getBillGenerated() {
            return billGenerated;
        }

        public void setBillGenerated(String billGenerated) {
            this.billGenerated = billGenerated;
        }

        public String getBillingCycle() {
            return billingCycle;
        }

        public void setBillingCycle(String billingCycle) {
            this.billingCycle = billingCycle;
        }

        public String getConsumedUnit() {
            return consumedUnit;
        }

        public void setConsumedUnit(String consumedUnit) {
            this.consumedUnit = consumedUnit;
        }

        public String getCurrentReading() {
            return currentReading;
        }

        public void setCurrentReading(String currentReading) {
            this.currentReading = currentReading;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getISHouseLock() {
            return iSHouseLock;
        }

        public void setISHouseLock(String iSHouseLock) {
            this.iSHouseLock = iSHouseLock;
        }

        public String getInvoiceID() {
            return invoiceID;
        }

        public void setInvoiceID(String invoiceID) {
            this.invoiceID = invoiceID;
        }

        public Integer getMETTRNID() {
            return mETTRNID;
        }

        public void setMETTRNID(Integer mETTRNID) {
            this.mETTRNID = mETTRNID;
        }

        public Integer getMeterNo() {
            return meterNo;
        }

        public void setMeterNo(Integer meterNo) {
            this.meterNo = meterNo;
        }

        public String getPrevReading() {
            return prevReading;
        }

        public void setPrevReading(String prevReading) {
            this.prevReading = prevReading;
        }

        public String getReadingDate() {
            return readingDate;
        }

        public void setReadingDate(String readingDate) {
            this.readingDate = readingDate;
        }

        public String getBillingCycle_ID() {
            return billingCycle_ID;
        }
    }
}
