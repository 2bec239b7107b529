/*
 * Holds the absolute URLs of the billing web service operations, each a path under the same
 * BillingService.svc base. AppApiHelper reads these constants when it builds each POST request.
 * There are only static constants here, so nothing has to be set up or called first.
 */
package com.telletia.irm.data.network;

/*
 * APIs end point used in the app for network calls
 * */

public final class ApiEndPoint {


    private ApiEndPoint() {
        // This class is not publicly instantiable
    }

    public static final String ENDPOINT_SERVER_LOGIN =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/GetLogin";

    public static final String ENDPOINT_FORGET_PWD =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/GetForgetPassword";

    public static final String ENDPOINT_CHANGE_PWD =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/ChangePassword";

    public static final String ENDPOINT_GET_BILL =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/GetCustomer";

    public static final String ENDPOINT_HISTORY =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/GetMeterReadingHistory";

    /**
     * Used by doLogoutApiCall, which posts here with headers and no request body.
     */
    public static final String ENDPOINT_LOGOUT =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/588d161c100000a9072d2946";

    /**
     * Despite the constant's name, this path targets the GenerateBill operation; both
     * submitMeterReadingApiCall and generateBillApiCall post here.
     */
    public static final String ENDPOINT_SUBMIT_READING =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/GenerateBill";

    /**
     * Used by submitAndGenerateApiCall; its reply is read as BillSubmitResponse, whose
     * data_printbill part can carry the bill PDF URL.
     */
    public static final String ENDPOINT_SUBMIT_GENERATE =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/SubmitMeterReadingWithGenerateAndPrintBill";

    public static final String ENDPOINT_PRINT_BILL =
            "https://meterbilling.example/Billing/Billing_wcfservice/BillingService.svc/PrintBillPDFURL";

}
