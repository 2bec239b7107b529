/*
 * Meter-reading screen for field staff, with two halves that share the fragment's state. A
 * drill-down dashboard steps from billing cycles to areas, then societies, then customers; each
 * step or back press changes the level and filter IDs and reloads the list from the server through
 * VolleyAPIClass, whose replies return in vResponse. A flip card shows one customer fetched by the
 * presenter, lets the reading be entered or locked to the previous value, and can show the
 * customer on a map or start walking navigation. On resume the fragment stores the device's
 * latitude and longitude in shared preferences, polling once a second until a nonzero fix arrives
 * or asking the user to enable location.
 */
package com.telletia.irm.ui.reading;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.irm.R;
import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.adapter.DashboardListAdapter;
import com.telletia.irm.adapter.SitemapListAdapter;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.di.component.ActivityComponent;
import com.telletia.irm.model.DashboardData;
import com.telletia.irm.model.DashboardPojo;
import com.telletia.irm.ui.base.BaseFragment;
import com.telletia.irm.utility.AppLogger;
import com.telletia.irm.utility.Constant;
import com.telletia.irm.utility.GPSTracker;
import com.telletia.irm.utility.Utility;
import com.telletia.irm.volley.VolleyAPIClass;
import com.telletia.irm.volley.VolleyResponseInterface;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MVP view for the presenter, the map callback, the click target for both list
 * adapters and the Volley response listener, so all their callbacks share the fields below on the
 * main thread.
 */
public class MeterReadFragment extends BaseFragment implements MReadMvpView, OnMapReadyCallback,
        DashboardListAdapter.ClickTitle, VolleyResponseInterface,
        SitemapListAdapter.ClickSitemapTitle, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Log tag, used when enqueuing the bill download fails.
     */
    private static final String TAG = "MeterReadFragment";
    /**
     * Injected in onCreateView, attached there and detached in onDestroyView, so presenter calls
     * are only valid between those two points.
     */
    @Inject
    MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> mPresenter;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCustId)
    TextView txtCustId;
    @BindView(R.id.txtMeterNo)
    TextView txtMeterNo;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtBillCycle)
    TextView txtBillCycle;
    @BindView(R.id.txtPrevReading)
    TextView txtPrevReading;
    @BindView(R.id.flipLayout)
    EasyFlipView flipLayout;
    @BindView(R.id.btnGetDetail)
    Button btnGetDetail;
    @BindView(R.id.txtClear)
    TextView txtClear;
    @BindView(R.id.llBtnPanel)
    LinearLayout llBtnPanel;
    @BindView(R.id.btn_Submit)
    Button btn_Submit;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.edtEnterReading)
    EditText edtEnterReading;
    @BindView(R.id.readType)
    RadioGroup readType;
    @BindView(R.id.txtMeterId)
    EditText txtMeterId;
    @BindView(R.id.rlMapPanel)
    RelativeLayout rlMapPanel;
    @BindView(R.id.switchHouse)
    Switch switchHouse;
    @BindView(R.id.in_layout_reading)
    TextInputLayout in_layout_reading;
    /**
     * Customer shown on the card; set by getBillDetail and reset to null by btnCancelSubmit, so
     * the direction button and the map read it only while a customer is shown.
     */
    CustomerResponse.Data customerData = null;
    /**
     * Location polling task and its handler; they are created in onResume only when the first fix
     * reads 0.0, and onPause removes the task.
     */
    private Runnable runnable;
    private Handler handler;
    /**
     * Written only by the polling task, which compares the latitude with 0.0 to decide whether to
     * keep polling.
     */
    private double latitude, longitude;
    private SupportMapFragment mapFragment;
    private VolleyAPIClass volleyAPIClass;
    private ProgressDialog mProgressDialog;
    private Context mContext;
    private TextView tv_title, tv_count;
    private Gson gson;
    private LinearLayoutManager lLayout, lLayoutDashboard;
    private RecyclerView recyclerView, recyclerViewDashboard;
    private ImageView img_back, imgSortName, imgSortNo;
    private SitemapListAdapter adapter;
    /**
     * Breadcrumb titles shown by the horizontal sitemap list; entry i is the title chosen to go
     * from level i to level i+1, so its size follows the level.
     */
    private ArrayList<String> arrayList;
    /**
     * Dashboard depth: 0 billing cycles, 1 areas, 2 societies, 3 customers, going by the titles
     * set in vResponse and the back handler.
     */
    private int level = 0;
    /**
     * The three filter values sent with each dashboard request; each one is reset to "0" or ""
     * when the user goes back above the level that set it.
     */
    private String BillingCycleID = "0";
    private String AreaID = "0";
    private String Societyname = "";
    private DashboardListAdapter adapterDash;
    private OnBackPressedCallback callback;
    private GPSTracker gpsTracker;
    private Spinner sp_center;
    private RelativeLayout rlCenter;
    /**
     * Parallel arrays filled by the center response; index 0 is the "Select Center" placeholder,
     * so server entry k sits at index k+1.
     */
    private String[] center_code, center_name, center_prefix;
    private String stringCenterId = "0";
    /**
     * Direction of the next customer-name sort; the name comparator flips it while comparing.
     */
    private boolean sortingFlag = false;
    /**
     * Order sent with the next house-number sort request; it is toggled after each request, so
     * clicks go ASC, DESC, ASC and so on.
     */
    private String HouseNoSortType = "ASC";
    private DownloadManager manager;
    /**
     * ID returned by DownloadManager.enqueue for the most recent bill download.
     */
    private long mDownloadedFileID;

    /**
     * Rows shown in the dashboard list; each successful dashboard or sort reply replaces the list
     * with a new one, and the name sort reorders it in place.
     */
    private ArrayList<DashboardData> dashboardData;
    /**
     * Built once, by the first settingAlert call, and disconnected in onDestroy.
     */
    private GoogleApiClient mGoogleApiClient;

    // newInstance constructor for creating fragment with arguments
    public static MeterReadFragment newInstance() {
        // The bundle is empty; the fragment takes its filters from shared preferences and server
        // replies, not from arguments.
        Bundle args = new Bundle();
        MeterReadFragment fragment = new MeterReadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A "home_ref" preference of "1" asks for one dashboard reload; it is set back to "0"
        // first so the reload happens only once per request.
        if (Utility.getAppPrefString(getActivity(), "home_ref").equalsIgnoreCase("1")) {
            Utility.writeSharedPreferences(getActivity(), "home_ref", "0");
            dashboardData();
        }
        if (gpsTracker.canGetLocation()) {

            // The string check catches a tracker that can locate but has no fix yet, which reports
            // 0.0; only a nonzero latitude is stored.
            if (!String.valueOf(gpsTracker.getLatitude()).matches("0.0")) {
                try {

                    Log.v("Lat/Long: ", gpsTracker.getLatitude() + "\n" + gpsTracker.getLongitude());
                    Utility.writeSharedPreferences(mContext, "latitude", gpsTracker.getLatitude() + "");
                    Utility.writeSharedPreferences(mContext, "longitude", gpsTracker.getLongitude() + "");
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                try {
                    // Polls the tracker every second on the UI thread and builds a fresh
                    // GPSTracker after each miss; once the latitude is nonzero the task stops and
                    // onResume runs again, which takes the store branch above.
                    handler = new Handler();
                    runnable = new Runnable() {
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    latitude = gpsTracker.getLatitude();
                                    longitude = gpsTracker.getLongitude();
                                    if (!String.valueOf(latitude).matches("0.0")) {
                                        handler.removeCallbacks(runnable);
                                        onResume();
                                    } else {
                                        handler.postDelayed(runnable, 1000);
                                        gpsTracker = new GPSTracker(getActivity());
                                    }
                                }
                            });
                        }
                    };

                    handler.postDelayed(runnable, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Location cannot be read at all, so the user is asked to enable it instead of
            // polling.
            settingAlert();
        }
    }

    @Override
    public void onPause() {
        // The location retry stops with the screen; onResume starts it again.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Asks for storage, Bluetooth and location permissions together; both listener callbacks
        // are empty, so the result is not acted on here.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {}
                }).check();

        // Back press moves one level up the drill-down: it removes the last breadcrumb, clears the
        // filters owned by the level being left and reloads; at level 0 it finishes the activity
        // and ends the process.
        callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (level == 0) {
                    getActivity().finish();
                    System.exit(0);
                } else if (level == 1) {
                    // Going from areas back to billing cycles; vResponse sets no titles at level
                    // 0, so the headers are set here before the reload.
                    arrayList.remove(0);
                    BillingCycleID = "0";
                    AreaID = "0";
                    Societyname = "";
                    tv_title.setText("Billing Cycle");
                    tv_count.setText("To be Billed");

                    dashboardData();

                    adapter.notifyDataSetChanged();
                    level = level - 1;
                    img_back.setVisibility(View.GONE);
                } else if (level == 2) {
                    // Going from societies back to areas keeps BillingCycleID, so the reload lists
                    // areas of the same cycle.
                    arrayList.remove(1);
                    AreaID = "0";
                    Societyname = "";
                    tv_title.setText("Area");
                    tv_count.setText("To be Billed");

                    dashboardData();
                    adapter.notifyDataSetChanged();
                    level = level - 1;
                } else if (level == 3) {
                    // Going from customers back to societies keeps the cycle and area filters.
                    arrayList.remove(2);
                    Societyname = "";
                    tv_title.setText("Society");
                    tv_count.setText("House");

                    dashboardData();
                    adapter.notifyDataSetChanged();
                    level = level - 1;
                }
            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher uses the callback
        // only while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_read, container, false);
        mContext = getActivity();
        gpsTracker = new GPSTracker(getActivity());
        gson = new Gson();

        // Injection, view binding and all setup below need the activity component; presenter and
        // views stay unset if it is missing.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
            // Map fragment nested in this layout; getMapAsync is called on it only when a customer
            // with coordinates is shown.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            volleyAPIClass = new VolleyAPIClass();

            // One shared non-cancelable dialog for every request; callers show it only if it is
            // not already showing, and vResponse or vErrorMsg dismisses it.
            mProgressDialog = new ProgressDialog(mContext, R.style.DialogStyle);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            in_layout_reading.setHint(getString(R.string.bill_meter_id));

            txtMeterId.setText("");
            // Starts in meter-number mode, matching the default radio button, so only digits can
            // be typed.
            txtMeterId.setInputType(InputType.TYPE_CLASS_NUMBER);

            tv_title = view.findViewById(R.id.tv_dashboard_title);
            tv_count = view.findViewById(R.id.tv_dashboard_bill_count);
            lLayout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            recyclerView = view.findViewById(R.id.rv_sitemap);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutManager(lLayout);
            arrayList = new ArrayList<>();
            adapter = new SitemapListAdapter(mContext, this, arrayList);
            recyclerView.setAdapter(adapter);

            img_back = view.findViewById(R.id.img_back);
            imgSortName = view.findViewById(R.id.imgSortName);
            imgSortNo = view.findViewById(R.id.imgSortNo);
            lLayoutDashboard = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerViewDashboard = view.findViewById(R.id.rv_dashboard);
            recyclerViewDashboard.setHasFixedSize(true);
            recyclerViewDashboard.setNestedScrollingEnabled(true);
            recyclerViewDashboard.setLayoutManager(lLayoutDashboard);

            rlCenter = view.findViewById(R.id.rlCenter);
            sp_center = view.findViewById(R.id.sp_center);
            // User type "1" gets a center picker, filled by getCenter; other users keep the stored
            // center code.
            if (Utility.getAppPrefString(getActivity(), Constant.USER_TYPE)
                    .equalsIgnoreCase("1")) {
                rlCenter.setVisibility(View.VISIBLE);
                getCenter();
            } else {
                rlCenter.setVisibility(View.GONE);
            }
            // First dashboard load, at level 0 with all filters "0" or empty.
            dashboardData();
        }

        sp_center.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder with code "0" and is ignored; a real center is
                // stored in preferences, passed to the presenter, and the dashboard reloads for
                // it.
                if (!center_code[position].equalsIgnoreCase("0")) {
                    stringCenterId = center_code[position];
                    Utility.writeSharedPreferences(getActivity(), Constant.CENTER_CODE, stringCenterId);
                    mPresenter.updateCenterCode(stringCenterId);
                    dashboardData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The back arrow goes through the activity's back dispatch, so it runs the same level-up
        // logic as the back key.
        img_back.setOnClickListener(v -> requireActivity().onBackPressed());

        // Sorts the loaded rows locally by customer name, ignoring case, and alternates between
        // ascending and descending.
        imgSortName.setOnClickListener(v -> {

            if (!sortingFlag) {
                Collections.sort(dashboardData, new Comparator<DashboardData>() {
                    @Override
                    public int compare(DashboardData lhs, DashboardData rhs) {
                        sortingFlag = true;
                        return lhs.getCustomerName().compareToIgnoreCase(rhs.getCustomerName());
                    }
                });
            } else {
                Collections.sort(dashboardData, new Comparator<DashboardData>() {
                    @Override
                    public int compare(DashboardData lhs, DashboardData rhs) {
                        sortingFlag = false;
                        return rhs.getCustomerName().compareToIgnoreCase(lhs.getCustomerName());
                    }
                });
            }
            adapterDash.notifyDataSetChanged();
        });
        // House-number order comes from the server: the current HouseNoSortType is sent, then
        // flipped for the next click.
        imgSortNo.setOnClickListener(v -> {
            if (HouseNoSortType.equalsIgnoreCase("ASC")) {
                dashboardDataSorting();
                HouseNoSortType = "DESC";
            } else {
                dashboardDataSorting();
                HouseNoSortType = "ASC";
            }
        });
        return view;
    }


    /**
     * Requests the dashboard rows for the current user, center and filters; the reply comes back
     * to vResponse with code GET_DASHBOARD_DATA, and with no network only a toast is shown.
     */
    private void dashboardData() {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            Map<String, Object> params = new HashMap<>();
            params.put("UserID", Utility.getAppPrefString(mContext, Constant.USER_ID));
            params.put("CenterCode", Utility.getAppPrefString(mContext, Constant.CENTER_CODE));
            params.put("BillingCycleID", BillingCycleID);
            params.put("AreaID", AreaID);
            params.put("Societyname", Societyname);

            volleyAPIClass.volleyAPICall(getActivity(), this, Constant.GET_DASHBOARD_DATA,
                    Constant.URL_GET_DASHBOARD_DATA, params);
        } else {
            Utility.toast("No Internet Connection", mContext);
        }
    }

    /**
     * Same request as dashboardData plus the house-number order and an empty name order; the reply
     * comes back to vResponse with code DATA_SORTING.
     */
    private void dashboardDataSorting() {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            Map<String, Object> params = new HashMap<>();
            params.put("UserID", Utility.getAppPrefString(mContext, Constant.USER_ID));
            params.put("CenterCode", Utility.getAppPrefString(mContext, Constant.CENTER_CODE));
            params.put("BillingCycleID", BillingCycleID);
            params.put("AreaID", AreaID);
            params.put("Societyname", Societyname);
            params.put("CustNameSortingType", "");
            params.put("HouseNoSortType", HouseNoSortType);

            volleyAPIClass.volleyAPICall(getActivity(), this, Constant.DATA_SORTING,
                    Constant.URL_DATA_SORTING, params);
        } else {
            Utility.toast("No Internet Connection", mContext);
        }
    }

    /**
     * GET request for the center list; vResponse fills the spinner from it with code GET_CENTER.
     */
    private void getCenter() {
        if (Utility.isNetworkAvaliable(getActivity())) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            volleyAPIClass.volleyGetJsonAPI(getActivity(), this, Constant.GET_CENTER,
                    Constant.URL_GET_CENTER);
        } else {
            Utility.toast("No Internet Connection", getActivity());
        }
    }

    /**
     * Clears only the search box; the card and reading stay as they are.
     */
    @OnClick(R.id.txtClear)
    void clearDetail() {
        txtMeterId.setText("");
    }

    /**
     * Resets the whole form to its start: empty fields, meter-number mode, unlocked reading, no
     * customer, front side of the card and visible buttons.
     */
    @OnClick(R.id.txtCancel)
    void btnCancelSubmit() {
        edtEnterReading.setText("");
        txtMeterId.setText("");
        readType.check(R.id.rbMeterNo);
        txtMeterId.setHint(R.string.bill_meter_id);
        switchHouse.setChecked(false);
        edtEnterReading.setEnabled(true);
        edtEnterReading.setFocusable(true);
        customerData = null;
        // Flips only when the back is showing, since flipTheView toggles and would otherwise turn
        // to the back.
        if (flipLayout.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE) {
            flipLayout.flipTheView();
        }
        llBtnPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the maps app in navigation mode with walking ("mode=w") to the customer's stored
     * coordinates; it expects a customer to be shown.
     */
    @OnClick(R.id.btnDirection)
    void btnDirection() {
        String latitude = customerData.getAPPMSTLatitude();
        String longitude = customerData.getAPPMSTLongitude();

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=w");

            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);

        } else {
            onError("Location not available");
        }
    }

    /**
     * Called by the presenter with the fetched customer; status 500 still shows the details but
     * hides the buttons and blocks the reading, 200 shows them normally, and any other status only
     * stores the data.
     */
    @Override
    public void getBillDetail(int status, CustomerResponse.Data data) {
        customerData = data;

        if (status == 500) {
            llBtnPanel.setVisibility(View.GONE);
            edtEnterReading.setEnabled(false);
            showData();
        } else if (status == 200) {
            showData();
        }
    }

    /**
     * Fills the card's back side from customerData; the flip, map and switch setup run only when
     * the card is on its front.
     */
    void showData() {
        txtName.setText("Name : " + customerData.getCustomerName());
        txtCustId.setText("Cust Id : " + customerData.getCustomerID());
        txtMeterNo.setText("Meter No : " + customerData.getMeterNo());
        txtAddress.setText("Address : " + customerData.getCustomerAddress() + ","
                + customerData.getCustomerArea() + "," +
                customerData.getCustomerCity() + "," + customerData.getCustomerState() + ","
                + customerData.getCustomerPinCode());
        txtBillCycle.setText("Billing Cycle : " + customerData.getCurrBillingCycleName());
        txtPrevReading.setText("Previous Reading : " + customerData.getPrevReading());

        if (flipLayout.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE) {
            flipLayout.flipTheView();
            String latitude = customerData.getAPPMSTLatitude();
            String longitude = customerData.getAPPMSTLongitude();

            // The map panel appears only when both coordinate strings are non-empty; onMapReady
            // then places the marker.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                rlMapPanel.setVisibility(View.VISIBLE);
                mapFragment.getMapAsync(this);
            } else rlMapPanel.setVisibility(View.GONE);

            // The house-locked switch copies the previous reading into the field and disables it;
            // turning it off clears the field and allows typing again.
            switchHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        edtEnterReading.setText(customerData.getPrevReading());
                        edtEnterReading.setEnabled(false);
                        hideKeyboard();
                    } else {
                        edtEnterReading.setText("");
                        edtEnterReading.requestFocus();
                        edtEnterReading.setEnabled(true);
                    }
                }
            });
        }
    }

    @Override
    public void onSubmitedSucceess() {
        btnCancelSubmit();
    }

    @Override
    public void onSubmitAndGenerate(BillSubmitResponse data) {
        // Resets the form first, then downloads the generated bill from the URL in the reply.
        btnCancelSubmit();
        showBill(data.getDataPrintbill().getBillPDFURL());
    }

    /**
     * Enqueues the bill PDF with the system download manager into public Downloads, named by the
     * current epoch milliseconds plus ".pdf" so each download gets its own file; any failure is
     * only logged.
     */
    private void showBill(String url) {
        onError("Starting download...");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Downloading bill....");
            request.setTitle("IRM Bill downloading");

            // The media scanner and completion notification calls are made only on KITKAT or
            // newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".pdf");

            // get download service and enqueue file
            manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            mDownloadedFileID = manager.enqueue(request);
        } catch (Exception e) {
            AppLogger.e(TAG, "showBill: ", e);
        }
    }

    /**
     * Switches the search box between meter number (digits only) and customer ID (any text),
     * clearing it and updating both hints on each change, then lets the presenter prepare the
     * view.
     */
    @Override
    protected void setUp(View view) {
        readType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(checkedId);

                if (checkedRadioButton.getId() == R.id.rbMeterNo) {
                    txtMeterId.setHint(R.string.bill_meter_id);
                    in_layout_reading.setHint(getString(R.string.bill_meter_id));
                    txtMeterId.setText("");
                    txtMeterId.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    txtMeterId.setText("");
                    txtMeterId.setHint(R.string.bill_cust_id);
                    in_layout_reading.setHint(getString(R.string.bill_cust_id));
                    txtMeterId.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
        mPresenter.onViewPrepared();
    }

    @Override
    public void onDestroyView() {
        // Detaches before the views are released so the presenter stops calling into them.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Connection callbacks required by the GoogleApiClient used in settingAlert; none of them act.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Draws the shown customer's marker and moves the camera to it with zoom 15, tilt 60 and
     * bearing 5; with no customer only the UI settings change.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);

        if (customerData == null) return;

        String latitude = customerData.getAPPMSTLatitude();
        String longitude = customerData.getAPPMSTLongitude();

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.parseDouble throws NumberFormatException when a coordinate is not a number.
            LatLng position = new LatLng(Double.parseDouble(latitude),
                    Double.parseDouble(longitude));

            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(position)
                    .title(customerData.getCustomerName()));
            marker.setSnippet(customerData.getCustomerAddress());

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder()
                            .target(position)
                            .tilt(60)
                            .zoom(15)
                            .bearing(5)
                            .build()));
        }
    }

    /**
     * Row click from the dashboard list: a value other than -1 is the row's level, so the fragment
     * goes one level deeper with the row's filters, adds its title to the breadcrumbs and reloads;
     * -1 opens SearchActivity with the title as "id".
     */
    @Override
    public void click(int value, String title, String BillingCycleID, String AreaID, String Societyname) {
        if (value != -1) {
            this.BillingCycleID = BillingCycleID;
            this.AreaID = AreaID;
            this.Societyname = Societyname;

            // Example: a billing-cycle row sends value 0, so level becomes 1 and the reply is
            // shown with "Area" headers.
            level = value;
            level++;
            arrayList.add(title);

            dashboardData();

            img_back.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("id", title);
            startActivity(intent);
        }
    }

    /**
     * Breadcrumb tap: position 0 returns to the area list of the chosen cycle, position 1 to the
     * society list, trimming later breadcrumbs and clearing the deeper filters.
     */
    @Override
    public void tap(int position) {
        if (position == 0) {
            level = 1;
            // Trims the list to one title at level 1; example: at level 3 the list holds three
            // titles, so indexes 2 and then 1 are removed, in that order so the index stays valid.
            if (arrayList.size() == 2) {
                arrayList.remove(1);
            } else if (arrayList.size() == 3) {
                arrayList.remove(2);
                arrayList.remove(1);
            }

            AreaID = "0";
            Societyname = "";

            dashboardData();

        } else if (position == 1) {
            level = 2;
            if (arrayList.size() == 3) {
                arrayList.remove(2);
            }

            Societyname = "";

            dashboardData();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Handles every Volley reply by request code; only replies whose "status" is "200" change the
     * screen, and the progress dialog is dismissed at the end in all cases, including after a JSON
     * error.
     */
    @Override
    public void vResponse(int requestCode, String response) {

        try {
            JSONObject obj = new JSONObject(response);

            if (requestCode == Constant.GET_DASHBOARD_DATA) {
                if (obj.getString("status").equalsIgnoreCase("200")) {
                    // The whole reply is mapped to DashboardPojo; its data rows replace the list,
                    // then the headers and sort icons follow the current level.
                    DashboardPojo pojo = gson.fromJson(obj.toString(), DashboardPojo.class);

                    dashboardData = new ArrayList<>();
                    dashboardData.addAll(pojo.getData());

                    // There is no level 0 branch, so the billing-cycle headers stay as set
                    // elsewhere; the sort icons appear only at level 3, the customer list.
                    if (level == 1) {
                        tv_title.setText("Area");
                        tv_count.setText("To be Billed");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.GONE);
                        imgSortNo.setVisibility(View.GONE);
                    } else if (level == 2) {
                        tv_title.setText("Society");
                        tv_count.setText("To be Billed");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.GONE);
                        imgSortNo.setVisibility(View.GONE);
                    } else if (level == 3) {
                        tv_title.setText("Customer Name/ Id");
                        tv_count.setText("House");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.VISIBLE);
                        imgSortNo.setVisibility(View.VISIBLE);
                    }

                    // A new adapter gets the current level so its rows report that level back
                    // through click.
                    adapterDash = new DashboardListAdapter(mContext, this, dashboardData, level);
                    recyclerViewDashboard.setAdapter(adapterDash);
                }
            }
            // A sort reply is handled like a dashboard reply, the same rows in server order.
            if (requestCode == Constant.DATA_SORTING) {
                if (obj.getString("status").equalsIgnoreCase("200")) {
                    DashboardPojo pojo = gson.fromJson(obj.toString(), DashboardPojo.class);

                    dashboardData = new ArrayList<>();
                    dashboardData.addAll(pojo.getData());

                    if (level == 1) {
                        tv_title.setText("Area");
                        tv_count.setText("To be Billed");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.GONE);
                        imgSortNo.setVisibility(View.GONE);
                    } else if (level == 2) {
                        tv_title.setText("Society");
                        tv_count.setText("To be Billed");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.GONE);
                        imgSortNo.setVisibility(View.GONE);
                    } else if (level == 3) {
                        tv_title.setText("Customer Name/ Id");
                        tv_count.setText("House");
                        adapter.notifyDataSetChanged();
                        imgSortName.setVisibility(View.VISIBLE);
                        imgSortNo.setVisibility(View.VISIBLE);
                    }

                    adapterDash = new DashboardListAdapter(mContext, this, dashboardData, level);
                    recyclerViewDashboard.setAdapter(adapterDash);
                }
            } else if (requestCode == Constant.GET_CENTER) {
                if (obj.getString("status").equalsIgnoreCase("200")) {
                    JSONArray array = obj.getJSONArray("data");
                    // One extra slot is made for the placeholder; example: 3 centers from the
                    // server give arrays of length 4.
                    center_code = new String[array.length() + 1];
                    center_name = new String[array.length() + 1];
                    center_prefix = new String[array.length() + 1];

                    // Slot 0 is the "Select Center" placeholder; the server entries follow it
                    for (int i = 0; i < center_code.length; i++) {

                        if (i == 0) {
                            center_code[0] = "0";
                            center_name[0] = "Select Center";
                            center_prefix[0] = "XX";
                        } else {
                            JSONObject jsonObject = array.getJSONObject(i - 1);
                            center_code[i] = jsonObject.getString("center_code");
                            center_name[i] = jsonObject.getString("center_name");
                            center_prefix[i] = jsonObject.getString("center_prefix");
                        }
                    }

                    Utility.setSpinnerAdapter(getActivity(), sp_center, center_name);
                    // A stored center code that is neither empty nor "0" is selected again;
                    // otherwise the first real center is stored and selected, and the selection
                    // fires the spinner listener, which loads the dashboard for it.
                    if (!Utility.getAppPrefString(getActivity(), Constant.CENTER_CODE)
                            .equalsIgnoreCase("")
                            && !Utility.getAppPrefString(getActivity(), Constant.CENTER_CODE)
                            .equalsIgnoreCase("0")) {
                        int position = Arrays.asList(center_code).indexOf(Utility
                                .getAppPrefString(getActivity(), Constant.CENTER_CODE));
                        sp_center.setSelection(position);
                    } else if (center_code.length > 1) {
                        Utility.writeSharedPreferences(getActivity(), Constant.CENTER_CODE, center_code[1]);
                        sp_center.setSelection(1);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onError(R.string.api_default_error);
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A failed request only closes the progress dialog; the screen keeps its current data.
     */
    @Override
    public void vErrorMsg(int requestCode, String error) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Asks the user to turn on location when it cannot be read.
     **/
    public void settingAlert() {

        // Runs only once per fragment: it builds and connects the client, then checks whether
        // high-accuracy settings with one-second updates are met; only RESOLUTION_REQUIRED acts,
        // by showing the system dialog to turn location on, with request code 1.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            try {
                                // Show the dialog that lets the user turn on location
                                status.startResolutionForResult(getActivity(), 1);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            });
        }
    }

    /**
     * This screen shows the home search and printer actions and hides the plain search action.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_home_search).setVisible(true);
        menu.findItem(R.id.action_printer).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(false);
    }

}
