package com.telletia.irm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.reading.MeterReadFragment;
import com.telletia.irm.utility.Constant;
import com.telletia.irm.utility.Utility;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static final int LIST = R.id.rv_dashboard;

    @Before
    public void setUp() {
        Jobs.setUp();
    }

    private static List<String> dashboard(HomeActivity home) {
        return Jobs.rowTexts(home, LIST, R.id.tv_dashboard_item_title, R.id.tv_dashboard_item_bill_count);
    }

    /** Taps a row's title and waits for the next level. */
    private static void open(HomeActivity home, String row, String title) {
        Jobs.tapRow(home, LIST, row, R.id.tv_dashboard_item_title);
        Jobs.waitUntil(() -> Jobs.text(home, R.id.tv_dashboard_title).equals(title));
    }

    private static HomeActivity dashboardOf(String user, String password) {
        HomeActivity home = Jobs.logIn(user, password);
        Jobs.waitUntil(() -> !dashboard(home).isEmpty());
        return home;
    }

    @Test
    public void drillsDownFromCyclesToCustomersAndBackUp() {
        HomeActivity home = dashboardOf("reader1", "pass101");
        assertEquals(View.GONE, home.findViewById(R.id.rlCenter).getVisibility());
        assertEquals(Arrays.asList("Dec-2026 | 7", "Nov-2026 | 4"), dashboard(home));

        open(home, "Dec-2026", "Area");
        assertEquals(Arrays.asList("Shivaji Nagar | 5", "Model Colony | 2"), dashboard(home));
        open(home, "Shivaji Nagar", "Society");
        assertEquals(Arrays.asList("Green Valley | 1", "Lotus Residency | 2", "- | 2"), dashboard(home));
        open(home, "-", "Customer Name/ Id");
        assertEquals(Arrays.asList("Suresh Pawar (CUST1005) | -", "Lata Jadhav (CUST1006) | 5"), dashboard(home));
        assertEquals("Meter No : 700105", ((TextView) Jobs.rows(home, LIST).get(0)
                .findViewById(R.id.tv_dashboard_item_title_meter_no)).getText().toString());

        Jobs.tapRow(home, R.id.rv_sitemap, "Shivaji Nagar", R.id.tv_title);
        Jobs.waitUntil(() -> dashboard(home).contains("Lotus Residency | 2"));
        Jobs.click(home, R.id.img_back);
        Jobs.waitUntil(() -> dashboard(home).contains("Model Colony | 2"));
        assertEquals("Area", Jobs.text(home, R.id.tv_dashboard_title));

        open(home, "Model Colony", "Society");
        open(home, "Sunrise Towers", "Customer Name/ Id");
        Jobs.tapRow(home, LIST, "CUST1007", R.id.tv_dashboard_item_title);
        SearchActivity search = Jobs.next(home, SearchActivity.class);
        assertEquals("CUST1007", search.getIntent().getStringExtra("id"));
    }

    @Test
    public void sortsCustomersByNameHereAndByHouseNumberOnTheServer() {
        HomeActivity home = dashboardOf("reader1", "pass101");
        open(home, "Dec-2026", "Area");
        open(home, "Shivaji Nagar", "Society");
        open(home, "Lotus Residency", "Customer Name/ Id");

        Jobs.click(home, R.id.imgSortName);
        assertEquals(Arrays.asList("Kavita Rao (CUST1002) | 3", "Prakash Deshmukh (CUST1001) | 12"), dashboard(home));
        Jobs.click(home, R.id.imgSortName);
        assertEquals(Arrays.asList("Prakash Deshmukh (CUST1001) | 12", "Kavita Rao (CUST1002) | 3"), dashboard(home));

        Jobs.click(home, R.id.imgSortNo);
        Jobs.waitUntil(() -> dashboard(home).get(0).endsWith("| 3"));
        Jobs.click(home, R.id.imgSortNo);
        Jobs.waitUntil(() -> dashboard(home).get(0).endsWith("| 12"));
    }

    @Test
    public void centreUserPicksACentre() {
        HomeActivity admin = dashboardOf("admin1", "admin103");
        Spinner centres = admin.findViewById(R.id.sp_center);
        assertEquals(View.VISIBLE, admin.findViewById(R.id.rlCenter).getVisibility());
        Jobs.waitUntil(() -> centres.getAdapter() != null);
        assertEquals(4, centres.getAdapter().getCount());
        assertEquals("C01", Utility.getAppPrefString(admin, Constant.CENTER_CODE));

        centres.setSelection(2);
        Jobs.waitUntil(() -> dashboard(admin).equals(Arrays.asList("Dec-2026 | 1", "Nov-2026 | 1")));
        assertEquals("C02", Utility.getAppPrefString(admin, Constant.CENTER_CODE));
        assertEquals("C02", ((IRMApp) admin.getApplication()).getComponent().preferencesHelper().getUserBranchId());
    }

    private static void pick(AutoCompleteTextView field, String typed) {
        field.setText(typed);
        Jobs.waitUntil(() -> field.getAdapter().getCount() == 1);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    private static HomeActivity findCustomer() {
        HomeActivity home = dashboardOf("reader1", "pass101");
        Jobs.navigate(home, R.id.nav_find_customer);
        AutoCompleteTextView area = home.findViewById(R.id.edtSearchArea);
        Jobs.waitUntil(() -> area.getAdapter() != null);
        return home;
    }

    @Test
    public void findsCustomersOfAnAreaAndSociety() {
        HomeActivity home = findCustomer();
        AutoCompleteTextView area = home.findViewById(R.id.edtSearchArea);
        AutoCompleteTextView society = home.findViewById(R.id.edtSearchSociety);
        assertEquals(2, area.getAdapter().getCount());

        pick(area, "Shiv");
        Jobs.waitUntil(() -> society.getAdapter() != null);
        pick(society, "Green");
        Jobs.click(home, R.id.btnSearch);

        Jobs.waitUntil(() -> home.findViewById(R.id.ll_customer).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("CUST1003 | Imran Shaikh", "CUST1004 | Neha Kulkarni"),
                Jobs.rowTexts(home, R.id.rv_customer, R.id.tv_cust_item_id, R.id.tv_cust_item_name));
        Jobs.tapRow(home, R.id.rv_customer, "CUST1004", R.id.tv_cust_item_id);
        assertEquals("CUST1004", Jobs.next(home, SearchActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void searchNeedsAnAreaAndSaysWhenNothingMatches() {
        HomeActivity home = findCustomer();

        Jobs.click(home, R.id.btnSearch);
        assertEquals("Please search area name", Jobs.message());
        ((AutoCompleteTextView) home.findViewById(R.id.edtSearchArea)).setText("Nowhere");
        Jobs.click(home, R.id.btnSearch);

        Jobs.waitUntil(() -> "No search data found".equals(Jobs.message()));
        assertEquals(View.GONE, home.findViewById(R.id.ll_customer).getVisibility());
    }

    @Test
    public void searchUsesTheAreaNamedInTheFieldAfterAnotherWasPicked() {
        HomeActivity home = findCustomer();
        AutoCompleteTextView area = home.findViewById(R.id.edtSearchArea);
        pick(area, "Shiv");
        Jobs.waitUntil(() -> ((AutoCompleteTextView) home.findViewById(R.id.edtSearchSociety)).getAdapter() != null);

        area.setText("Model Colony");
        Jobs.click(home, R.id.btnSearch);

        Jobs.waitUntil(() -> home.findViewById(R.id.ll_customer).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("CUST1007 | Rohan Gupta", "CUST1008 | Farah Khan"),
                Jobs.rowTexts(home, R.id.rv_customer, R.id.tv_cust_item_id, R.id.tv_cust_item_name));
    }

    @Test
    public void leavingFindCustomerDropsItsDialogAndPendingAnswer() {
        HomeActivity home = dashboardOf("reader1", "pass101");
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(R.id.nav_find_customer, 0);
        home.getSupportFragmentManager().executePendingTransactions();
        AutoCompleteTextView area = home.findViewById(R.id.edtSearchArea);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        home.getSupportFragmentManager().popBackStackImmediate();

        assertFalse(wait.isShowing());
        long end = System.currentTimeMillis() + 1000;
        Jobs.waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(area.getAdapter());
    }

    @Test
    public void closedDashboardStopsWaitingForALocationFix() {
        ActivityController<HomeActivity> home = Jobs.start("reader1", "pass101");

        home.pause().stop().destroy();

        // a retry still posted would run with no activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void emptyCentreListLeavesOnlyThePlaceholder() {
        HomeActivity admin = dashboardOf("admin1", "admin103");
        Spinner centres = admin.findViewById(R.id.sp_center);
        Jobs.waitUntil(() -> centres.getAdapter() != null);
        Utility.writeSharedPreferences(admin, Constant.CENTER_CODE, "0");
        MeterReadFragment dashboard = (MeterReadFragment) admin.getSupportFragmentManager().findFragmentById(R.id.container);

        dashboard.vResponse(Constant.GET_CENTER, "{\"status\":\"200\",\"data\":[]}");

        assertEquals(1, centres.getAdapter().getCount());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        HomeActivity home = dashboardOf("reader1", "pass101");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Jobs.tapRow(home, LIST, "Dec-2026", R.id.tv_dashboard_item_title);
        assertEquals("No Internet Connection", Jobs.message());
        ShadowToast.reset();
        Jobs.navigate(home, R.id.nav_find_customer);

        assertEquals("No Internet Connection", Jobs.message());
        assertNull(((AutoCompleteTextView) home.findViewById(R.id.edtSearchArea)).getAdapter());
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_customer)).getAdapter());
    }
}
