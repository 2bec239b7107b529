/*
 * Gson-annotated model for the customer lookup reply: status and message plus one Data object
 * describing the customer, the meter, and the current and previous billing cycles. Location
 * appears twice, as Latitude and Longitude and as APPMST-prefixed coordinates, and all four are
 * kept as strings. Each Data field except isHouseLock is bound to the JSON key named in its
 * annotation; isHouseLock is a plain boolean reached through isHouseLock and setHouseLock.
 */
package com.telletia.irm.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerResponse {

    /**
     * Null when the reply lacks a data key, so check it before reading any customer field.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed status, which is null if the key is absent.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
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
     * Non-static inner class; every field except isHouseLock is boxed or a String, so missing keys
     * leave those fields null, while isHouseLock defaults to false.
     */
    public class Data {

        @SerializedName("Application_ID")
        @Expose
        private Integer applicationID;
        /**
         * Customer_ID is a string, so leading zeros or letters in it survive parsing.
         */
        @SerializedName("Customer_ID")
        @Expose
        private String customerID;
        @SerializedName("Customer_Name")
        @Expose
        private String customerName;
        @SerializedName("Customer_Address")
        @Expose
        private String customerAddress;
        @SerializedName("Customer_Area")
        @Expose
        private String customerArea;
        @SerializedName("Customer_City")
        @Expose
        private String customerCity;
        @SerializedName("Customer_State")
        @Expose
        private String customerState;
        /**
         * The pin code is held as a number, so any leading zero is not kept.
         */
        @SerializedName("Customer_PinCode")
        @Expose
        private Integer customerPinCode;
        /**
         * These coordinates are strings; parse them before using them as numbers, and keep them
         * apart from the APPMST_Latitude and APPMST_Longitude pair below.
         */
        @SerializedName("Latitude")
        @Expose
        private String Latitude;
        @SerializedName("Longitude")
        @Expose
        private String Longitude;
        /**
         * A second coordinate pair under an APPMST prefix; nothing in this model links it to the
         * pair above.
         */
        @SerializedName("APPMST_Latitude")
        @Expose
        private String aPPMSTLatitude;
        @SerializedName("APPMST_Longitude")
        @Expose
        private String aPPMSTLongitude;
        /**
         * MeterNo is an Integer, while PhysicalMeterNo below is a separate string, so the two can
         * differ in both form and content.
         */
        @SerializedName("MeterNo")
        @Expose
        private Integer meterNo;
        @SerializedName("Remarks")
        @Expose
        private String Remarks;
        @SerializedName("PhysicalMeterNo")
        @Expose
        private String PhysicalMeterNo;
        /**
         * isMismatch is a string flag, not a boolean, so it must be compared as text.
         */
        @SerializedName("isMismatch")
        @Expose
        private String isMismatch;
        /**
         * The previous reading is a string; parse it before comparing it with a new reading.
         */
        @SerializedName("PrevReading")
        @Expose
        private String prevReading;
        @SerializedName("CurrBillingCycle_Name")
        @Expose
        private String currBillingCycleName;
        /**
         * Only the current cycle has an ID and start and end dates; the previous cycle is given by
         * name alone.
         */
        @SerializedName("CurrBillingCycle_ID")
        @Expose
        private Integer currBillingCycleID;
        /**
         * Cycle dates stay unparsed strings.
         */
        @SerializedName("CurrBillingCycle_StartDate")
        @Expose
        private String currBillingCycleStartDate;
        @SerializedName("CurrBillingCycle_EndDate")
        @Expose
        private String currBillingCycleEndDate;
        @SerializedName("PrevBillingCycle_Name")
        @Expose
        private String prevBillingCycleName;
        private boolean isHouseLock;

        public String getAPPMSTLatitude() {
            return aPPMSTLatitude;
        }

        public void setAPPMSTLatitude(String aPPMSTLatitude) {
            this.aPPMSTLatitude = aPPMSTLatitude;
        }

        public String getAPPMSTLongitude() {
            return aPPMSTLongitude;
        }

        public void setAPPMSTLongitude(String aPPMSTLongitude) {
            this.aPPMSTLongitude = aPPMSTLongitude;
        }

        public Integer getApplicationID() {
            return applicationID;
        }

        public void setApplicationID(Integer applicationID) {
            this.applicationID = applicationID;
        }

        public String getCurrBillingCycleEndDate() {
            return currBillingCycleEndDate;
        }

        public void setCurrBillingCycleEndDate(String currBillingCycleEndDate) {
            this.currBillingCycleEndDate = currBillingCycleEndDate;
        }

        public Integer getCurrBillingCycleID() {
            return currBillingCycleID;
        }

        public void setCurrBillingCycleID(Integer currBillingCycleID) {
            this.currBillingCycleID = currBillingCycleID;
        }

        public String getCurrBillingCycleName() {
            return currBillingCycleName;
        }

        public void setCurrBillingCycleName(String currBillingCycleName) {
            this.currBillingCycleName = currBillingCycleName;
        }

        public String getCurrBillingCycleStartDate() {
            return currBillingCycleStartDate;
        }

        public void setCurrBillingCycleStartDate(String currBillingCycleStartDate) {
            this.currBillingCycleStartDate = currBillingCycleStartDate;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getCustomerArea() {
            return customerArea;
        }

        public void setCustomerArea(String customerArea) {
            this.customerArea = customerArea;
        }

        public String getCustomerCity() {
            return customerCity;
        }

        public void setCustomerCity(String customerCity) {
            this.customerCity = customerCity;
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

        public Integer getCustomerPinCode() {
            return customerPinCode;
        }

        public void setCustomerPinCode(Integer customerPinCode) {
            this.customerPinCode = customerPinCode;
        }

        public String getCustomerState() {
            return customerState;
        }

        public void setCustomerState(String customerState) {
            this.customerState = customerState;
        }

        public Integer getMeterNo() {
            return meterNo;
        }

        public void setMeterNo(Integer meterNo) {
            this.meterNo = meterNo;
        }

        public String getPrevBillingCycleName() {
            return prevBillingCycleName;
        }

        public void setPrevBillingCycleName(String prevBillingCycleName) {
            this.prevBillingCycleName = prevBillingCycleName;
        }

        public String getPrevReading() {
            return prevReading;
        }

        public void setPrevReading(String prevReading) {
            this.prevReading = prevReading;
        }

        public boolean isHouseLock() {
            return isHouseLock;
        }

        public void setHouseLock(boolean houseLock) {
            isHouseLock = houseLock;
        }

        public String getRemarks() {
            return Remarks;
        }

        /**
         * Assigns the capitalized Remarks field directly; the parameter's lowercase name keeps it
         * from shadowing that field.
         */
        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getPhysicalMeterNo() {
            return PhysicalMeterNo;
        }

        public void setPhysicalMeterNo(String physicalMeterNo) {
            PhysicalMeterNo = physicalMeterNo;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        /**
         * Returns the raw string, and callers decide which text counts as a mismatch.
         */
        public String getIsMismatch() {
            return isMismatch;
        }

        public void setIsMismatch(String isMismatch) {
            this.isMismatch = isMismatch;
        }
    }
}
