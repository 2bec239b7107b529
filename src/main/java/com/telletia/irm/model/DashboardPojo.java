/*
 * Wraps a dashboard response: a status string plus the list of DashboardData rows.
 */
package com.telletia.irm.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardPojo {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null unless parsing fills it, so getData can return null.
     */
    private List<DashboardData> data = null;

    public String getStatus() {
        return status;
    }

    public List<DashboardData> getData() {
        return data;
    }
}
