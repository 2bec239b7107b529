/*
 * Holds one dashboard row read from JSON by Gson. Each field is filled from the key named in its
 * @SerializedName, so renaming a Java field keeps the mapping, but changing a key string breaks
 * it. Every value arrives as a string, including TotalCount. HouseNo is the only value that can be
 * changed after parsing.
 */
package com.telletia.irm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardData {

    @SerializedName("AreaID")
    @Expose
    private String AreaID;
    @SerializedName("AreaName")
    @Expose
    private String AreaName;
    @SerializedName("BillingCycleID")
    @Expose
    private String BillingCycleID;
    @SerializedName("BillingCycleName")
    @Expose
    private String BillingCycleName;
    @SerializedName("SocietyName")
    @Expose
    private String SocietyName;
    /**
     * Kept as a String, so callers must parse it before doing any arithmetic; a missing key leaves
     * it null.
     */
    @SerializedName("TotalCount")
    @Expose
    private String TotalCount;
    @SerializedName("HouseNo")
    @Expose
    private String HouseNo;
    @SerializedName("CustomerID")
    @Expose
    private String CustomerID;
    @SerializedName("CustomerName")
    @Expose
    private String CustomerName;
    @SerializedName("MeterNo")
    @Expose
    private String MeterNo;

    public String getAreaID() {
        return AreaID;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getBillingCycleID() {
        return BillingCycleID;
    }

    public String getBillingCycleName() {
        return BillingCycleName;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getSocietyName() {
        return SocietyName;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    /**
     * The only setter here; it lets a caller overwrite the house number that was parsed.
     */
    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getMeterNo() {
        return MeterNo;
    }
}
