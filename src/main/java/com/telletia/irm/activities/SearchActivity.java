/*
 * Screen for looking up a customer by meter number or customer id, taking a time-stamped meter
 * photo and submitting a reading, which can be followed by downloading and printing a bill. A
 * search goes to the injected presenter, which answers through getBillDetail. The three submit
 * buttons check the form, record which one was pressed in mode, and call checkGPS. checkGPS waits
 * for a non-zero GPS fix, writes it into the latitude and longitude labels, then runs
 * uploadFileFTP; only a stored photo leads to submitReading, which reads the coordinates back out
 * of those labels. A bill PDF is queued with DownloadManager, and the completion broadcast renders
 * its pages and sends them to the Bluetooth service held by HomeActivity.
 */
package com.telletia.irm.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.alvevex.escposApi.BTPrinterAPI;
import com.alvevex.escposApi.BluetoothService;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.BillSubmitResponse;
import com.telletia.irm.data.network.model.CustomerResponse;
import com.telletia.irm.ui.base.BaseActivity;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.reading.MReadMvpInteractor;
import com.telletia.irm.ui.reading.MReadMvpPresenter;
import com.telletia.irm.ui.reading.MReadMvpView;
import com.telletia.irm.utility.AppLogger;
import com.telletia.irm.utility.CommonUtils;
import com.telletia.irm.utility.Constant;
import com.telletia.irm.utility.FileUtils;
import com.telletia.irm.utility.GPSTracker;
import com.telletia.irm.utility.ImageUtils;
import com.telletia.irm.utility.Utility;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Acts as the presenter's view, as the click handler for every button wired in setUp, and as the
 * location client's connection listener.
 */
public class SearchActivity extends BaseActivity implements MReadMvpView, View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the photo picker; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_IMAGE = 100;

    /**
     * Log tag for AppLogger and Log calls.
     */
    private static final String TAG = SearchActivity.class.getSimpleName();
    /**
     * Source of the device location. The poll loops replace it with a fresh instance on every try
     * that still reads zero latitude.
     */
    private GPSTracker gpsTracker;
    /**
     * Handler that runs the one-second location poll; the runnable field holds the task it posts.
     */
    private Handler handler;
    /**
     * Written only by the poll runnables, from the tracker on each try. The submit path takes
     * coordinates from the text labels instead.
     */
    private double latitude;
    private double longitude;

    private EditText et_search;
    private LinearLayout llBtnPanel, llDetails;
    private RelativeLayout rlMapPanel;
    private ImageView img_image, img_back, img_direction, img_camera;
    private EditText edtEnterReading, etRemarks;
    private RelativeLayout btn_search;
    private ImageView img_remove;
    private Button btnSubmit, btnGenerateBill, btnDirection, btnPrintBill;

    private TextView txtAddress, txtBillCycle, txtCustId, txtMeterNo, txtName, txtPrevReading;
    private TextView tvLatitiude, tvLongitude;

    /**
     * Supplied by the activity component in onCreate; it must be injected before onAttach and
     * before any search click reaches it.
     */
    @Inject
    MReadMvpPresenter<MReadMvpView, MReadMvpInteractor> mPresenter;

    /**
     * The record from the last getBillDetail call. showData, the direction button and
     * submitReading read it, so they need a search result first.
     */
    CustomerResponse.Data customerData = null;
    private Switch switchHouse;

    /**
     * Kept from showBill; mDownloadedFileID is the enqueue id, used by onComplete when the
     * broadcast has no id extra.
     */
    private DownloadManager manager;
    private long mDownloadedFileID;
    private RelativeLayout rl_image;

    /**
     * Which submit button was pressed: 0 for submit, 1 for generate bill, 2 for generate and
     * print. It is passed to the presenter unchanged.
     */
    private int mode = 0;
    private Context mContext;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Set by onActivityResult to the cached JPEG and its name. The upload task sends this file
     * under this name, and submitReading passes the same name to the presenter.
     */
    private File fileImage;
    private String fileName;

    private EditText et_meter_no;
    private CheckBox checkBox;
    private TextView tv_image;
    private ProgressDialog mProgressDialog;

    /**
     * Order matters here. Injection and setUp must finish before onAttach and the auto-search,
     * because performClick goes through onClick into mPresenter and uses et_search and btn_search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mContext = SearchActivity.this;

        gpsTracker = new GPSTracker(mContext);

        getActivityComponent().inject(SearchActivity.this);
        setUnBinder(ButterKnife.bind(SearchActivity.this));
        setUp();
        mPresenter.onAttach(SearchActivity.this);

        // A non-empty id extra starts a search at once. onSubmitedSucceess sets it to empty before
        // recreate, so the recreated screen does not search again.
        if (!getIntent().getStringExtra("id").equalsIgnoreCase("")) {
            et_search.setText(getIntent().getStringExtra("id"));
            btn_search.performClick();
        }

        // The physical meter number field is shown only while the mismatch box is ticked. Hiding
        // it does not clear its text.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    et_meter_no.setVisibility(View.VISIBLE);
                } else {
                    et_meter_no.setVisibility(View.GONE);
                }
            }
        });

        // The returned flag is ignored. The call only asks for write-storage access if it is
        // missing.
        isStoragePermissionGranted();

        // mHandler is a field initializer, so it already exists here. This service only reports
        // connection state through it, while printing goes through HomeActivity's service.
        mService = new BluetoothService(this, mHandler);
        // Paired with unregisterReceiver in onDestroy. Every completed download broadcast leads to
        // onComplete and from there to printing.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Builds the blocking progress dialog used by the upload task and binds the views. Every
     * button, the back icon, the map icon, the camera icon and the remove icon route to onClick.
     */
    @Override
    protected void setUp() {
        // Neither a touch outside nor the back key can close the dialog, so it stays until the
        // upload task dismisses it.
        mProgressDialog = new ProgressDialog(mContext, R.style.DialogStyle);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);

        et_search = findViewById(R.id.et_search);
        etRemarks = findViewById(R.id.edtEnterReadingRemarks);

        edtEnterReading = findViewById(R.id.edtEnterReading);
        llBtnPanel = findViewById(R.id.llBtnPanel);
        llDetails = findViewById(R.id.llDetails);
        rlMapPanel = findViewById(R.id.rlMapPanel);
        img_image = findViewById(R.id.img_image);
        img_direction = findViewById(R.id.img_map);
        img_direction.setOnClickListener(this);
        img_camera = findViewById(R.id.img_camera);
        img_camera.setOnClickListener(this);

        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btnDirection = findViewById(R.id.btnDirection);
        btnDirection.setOnClickListener(this);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        btnGenerateBill = findViewById(R.id.btnGenerateBill);
        btnGenerateBill.setOnClickListener(this);

        btnPrintBill = findViewById(R.id.btnGeneratePrintBill);
        btnPrintBill.setOnClickListener(this);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        et_meter_no = findViewById(R.id.et_meter_no);
        checkBox = findViewById(R.id.cb_mismatch);
        rl_image = findViewById(R.id.rl_capture);

        img_remove = findViewById(R.id.img_remove);
        img_remove.setOnClickListener(this);

        tv_image = findViewById(R.id.tv_image);

        txtName = findViewById(R.id.txtName);
        txtCustId = findViewById(R.id.txtCustId);
        txtMeterNo = findViewById(R.id.txtMeterNo);
        txtAddress = findViewById(R.id.txtAddress);
        txtBillCycle = findViewById(R.id.txtBillCycle);
        txtPrevReading = findViewById(R.id.txtPrevReading);

        tvLatitiude = findViewById(R.id.tv_meter_lat);
        tvLongitude = findViewById(R.id.tv_meter_lan);

        switchHouse = findViewById(R.id.switchHouse);

    }

    /**
     * On each resume the label shows the current fix. If the fix is still zero it polls once a
     * second; if the location provider is off it asks for it to be turned on.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (gpsTracker.canGetLocation()) {
            // A zero latitude counts as no fix. String.valueOf(0.0) is "0.0" and matches, while
            // 12.97 gives "12.97" and does not.
            if (!(String.valueOf(gpsTracker.getLatitude())).matches("0.0")) {
                try {
                    Log.v("Lat/Long: ", gpsTracker.getLatitude() + "\n" + gpsTracker.getLongitude());
                    // Stores the fix in shared preferences under "latitude" and "longitude" and
                    // shows it in the labels that submitReading parses later.
                    Utility.writeSharedPreferences(mContext, "latitude", "" + gpsTracker.getLatitude());
                    Utility.writeSharedPreferences(mContext, "longitude", "" + gpsTracker.getLongitude());
                    tvLatitiude.setText("Latitude: " + gpsTracker.getLatitude());
                    tvLongitude.setText("Longitude: " + gpsTracker.getLongitude());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // a retry left from an earlier resume stops, so only one runs
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // A new Handler on the main thread. The runnable field is replaced too, so
                    // onDestroy and checkGPS cancel whichever poll was posted last.
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each try reads the tracker again. The first non-zero
                                    // latitude stops the poll and calls onResume again, which then
                                    // takes the fix branch above.
                                    latitude = gpsTracker.getLatitude();
                                    longitude = gpsTracker.getLongitude();
                                    if (!(String.valueOf(latitude)).matches("0.0")) {
                                        handler.removeCallbacks(runnable);
                                        onResume();
                                    } else {
                                        // Still zero: the check runs again in 1000 ms with a new
                                        // tracker, with no limit on the number of tries.
                                        handler.postDelayed(runnable, 1000);
                                        gpsTracker = new GPSTracker(mContext);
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
            // When the tracker reports that it cannot get a location, a location settings request
            // is made, but only if no client exists yet.
            settingAlert();
        }
    }

    /**
     * The poll task shared by onResume and checkGPS. Whichever set it last is the one that
     * removeCallbacks cancels.
     */
    private Runnable runnable;

    /**
     * Called after a plain submit. It flags home_ref, clears the id extra and the meter field, and
     * recreate rebuilds the screen with an empty form and no auto-search.
     */
    @Override
    public void onSubmitedSucceess() {
        Utility.writeSharedPreferences(mContext, "home_ref", "1");
        // recreate reuses this intent, so without this line onCreate would search the same
        // customer again.
        getIntent().putExtra("id", "");
        et_meter_no.setText("");
        llDetails.setVisibility(View.GONE);
        recreate();
    }

    /**
     * Same reset as a plain submit but without recreate, so the screen stays alive for the
     * download receiver. The bill PDF URL from the response then goes to showBill.
     */
    @Override
    public void onSubmitAndGenerate(BillSubmitResponse billSubmitResponse) {
        Utility.writeSharedPreferences(mContext, "home_ref", "1");
        getIntent().putExtra("id", "");
        et_meter_no.setText("");
        et_search.setText("");
        llDetails.setVisibility(View.GONE);
        showBill(billSubmitResponse.getDataPrintbill().getBillPDFURL());
    }

    /**
     * Queues the PDF in the system DownloadManager and returns straight away. The printing happens
     * later in onComplete, once the broadcast arrives.
     */
    private void showBill(String url) {
        // onError is used here only to show the message; nothing has failed yet.
        onError("Starting download...");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Downloading bill....");
            request.setTitle("IRM Bill downloading");
            // On KitKat and newer, the media scanner is allowed to index the file and the
            // notification stays visible after completion.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            // The file name is the current time in milliseconds, for example 1700000000000.pdf, so
            // repeated bills do not reuse a name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".pdf");
            manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // The enqueue id is the fallback that onComplete uses to look up the file.
            mDownloadedFileID = manager.enqueue(request);
            Log.v("ID ", "" + mDownloadedFileID);
        } catch (Exception ex) {
            AppLogger.e(TAG, "showBill: ", ex);
            onError(R.string.api_default_error);
        }
    }

    /**
     * Completion handler for the download that showBill queued. It turns the download id into a
     * content Uri, then into a file path for printAnalog. Any failure shows a printer error.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceive(Context ctxt, Intent intent) {
            try {
                // the download that completed is the one the intent names
                Uri uri = ((DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE))
                        .getUriForDownloadedFile(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, mDownloadedFileID));
                // printAnalog opens a File, so the content Uri has to be turned into a file system
                // path first.
                String filePath = FileUtils.getPath(mContext, uri);
                printAnalog(filePath);
            } catch (Exception ex) {
                Log.e(TAG, "onReceive: ", ex);
                onError("Not able to print.Please check printer");
            }
        }
    };

    /**
     * PDF rendering needs Lollipop or newer, which is why this method and the receiver carry
     * RequiresApi.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void printAnalog(String filePath) {
        try {
            // Turns each bitmap into printer image bytes. The bytes themselves are written through
            // HomeActivity's shared service, not through mService.
            BTPrinterAPI seweooPrinterAPI = new BTPrinterAPI();
            File file = new File(filePath);
            // Renders every page to a bitmap before the loop starts, so deleting the file during
            // the first pass leaves the later pages in memory.
            List<Bitmap> image = ImageUtils.pdfToBitmap(file);
            Bitmap bitmap, bitmap1;
            for (int i = 0; i < image.size(); i++) {
                bitmap = image.get(i);
                // The target width and height are the page's own, so the page keeps its size.
                bitmap1 = ImageUtils.resizeImage(bitmap, image.get(i).getWidth(), image.get(i).getHeight());
                // Each page is preceded by the current date and time, for example 05/Mar/2024
                // 14:30, sent as text in GBK encoding.
                String date = CommonUtils.getCurrentDate("dd/MMM/yyyy HH:mm");
                HomeActivity.getService().sendMessage(""+date, "GBK");
                HomeActivity.getService().write(seweooPrinterAPI.prepareImageData(bitmap1));
                // The source page bitmap is freed after its printer bytes are sent; bitmap1 is the
                // one that was converted.
                bitmap.recycle();

                // This runs on every pass, but only the first pass finds the file; later passes
                // see exists() return false and skip it.
                if (file.exists()) {
                    if (file.delete()) {
                        AppLogger.i(TAG, "file Deleted :" + filePath);
                    } else {
                        AppLogger.i("file not Deleted :" + filePath);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "onReceive: ", e);
            onError("Not able to print.Please check printer");
        }
    }

    /**
     * Bluetooth service made in onCreate with mHandler; getService exposes it.
     */
    BluetoothService mService = null;

    public BluetoothService getService() {
        return mService;
    }

    /**
     * Turns BluetoothService state messages into toasts. Only the connected state, a lost
     * connection and a failed connection produce output; all other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    // Only the connected state is reported; other state changes pass silently.
                    switch (msg.arg1) {
                        case BluetoothService.STATE_CONNECTED:
                            Toast.makeText(getApplicationContext(), "Connect successful",
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST: //蓝牙已断开连接
                    Toast.makeText(getApplicationContext(), "Device connection was lost",
                            Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothService.MESSAGE_UNABLE_CONNECT: //无法连接设备
                    try {
                        Toast.makeText(getApplicationContext(), "Unable to connect device",
                                Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Routes every click registered in setUp. All three submit buttons use the same checks and
     * differ only in the mode they set before checkGPS.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // An empty field shows a toast instead of calling the presenter; otherwise the
                // text is sent as given, whether it is a meter number or a customer id.
                if (!et_search.getText().toString().equalsIgnoreCase("")) {
                    mPresenter.onGetBillClick(et_search.getText().toString());
                } else {
                    Utility.toast("Please enter meter no. or customer id", mContext);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btnDirection:
                // Navigates to the customer's stored coordinates, not to the device location.
                // Either value being empty shows an error instead.
                String appmst_latitude = customerData.getAPPMSTLatitude();
                String appmst_longitude = customerData.getAPPMSTLongitude();
                // The intent names the maps app package explicitly, so no chooser appears.
                if (!TextUtils.isEmpty(appmst_latitude) && !TextUtils.isEmpty(appmst_longitude)) {
                    // Create a Uri from an intent string. Use the result to create an Intent.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + appmst_latitude + "," + appmst_longitude + "&mode=w");
                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Make the Intent explicit by setting the Google Maps package
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // Attempt to start an activity that can handle the Intent
                    startActivity(mapIntent);
                } else {
                    onError("Location not available");
                }
                break;
            // The map icon reuses the direction button's branch through performClick.
            case R.id.img_map:
                btnDirection.performClick();
                break;
            case R.id.img_camera:
                // Both the camera and storage permissions are needed. The picker opens only when
                // both are granted, and a permanent denial leads to the app settings screen.
                Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            launchCameraIntent();
                        }


                        // This is checked even after the grant check above. A partial grant with
                        // no permanent denial does nothing, and the user has to tap again.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request goes ahead without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).check();


                break;
            // Hiding the preview is how a photo is removed. The submit checks test this
            // visibility, so a new photo is required afterwards, even though fileImage still
            // points at the old file.
            case R.id.img_remove:
                rl_image.setVisibility(View.GONE);
                break;
            // Checks in order: a physical meter number when the box is ticked, then a non-empty
            // reading, then a visible photo. The first check that fails shows its error and
            // nothing is submitted.
            case R.id.btnGenerateBill:
                if (checkBox.isChecked() && et_meter_no.getText().toString().equalsIgnoreCase("")) {
                    onError("Enter physical meter no");
                } else if (TextUtils.isEmpty(edtEnterReading.getText().toString())) {
                    onError(R.string.bill_meter_reading);
                } else if (rl_image.getVisibility() == View.GONE) {
                    onError("Please capture meter photo");
                } else {
                    // Mode 1 is recorded before checkGPS, because submitReading reads mode only
                    // after the upload finishes.
                    mode = 1;
                    checkGPS();
                }
                break;
            case R.id.btnGeneratePrintBill:
                if (checkBox.isChecked() && et_meter_no.getText().toString().equalsIgnoreCase("")) {
                    onError("Enter physical meter no");
                } else if (TextUtils.isEmpty(edtEnterReading.getText().toString())) {
                    onError(R.string.bill_meter_reading);
                } else if (rl_image.getVisibility() == View.GONE) {
                    onError("Please capture meter photo");
                } else {
                    // Same checks as generate bill, with mode 2.
                    mode = 2;
                    checkGPS();
                }
                break;
            case R.id.btnSubmit:
                if (checkBox.isChecked() && et_meter_no.getText().toString().equalsIgnoreCase("")) {
                    onError("Enter physical meter no");
                } else if (TextUtils.isEmpty(edtEnterReading.getText().toString())) {
                    onError(R.string.bill_meter_reading);
                } else if (rl_image.getVisibility() == View.GONE) {
                    onError("Please capture meter photo");
                } else {
                    // Same checks, with mode 0 for a plain submit.
                    mode = 0;
                    checkGPS();
                }
                break;
        }
    }

    /**
     * Entry point of the submit pipeline. With a non-zero fix it refreshes the coordinate labels
     * and starts the upload. With a zero fix it polls each second and calls itself again. With
     * location off it requests location settings.
     */
    private void checkGPS() {

        if (gpsTracker.canGetLocation()) {
            // Same zero-latitude test as onResume; a latitude of 0.0 counts as no fix.
            if (!(String.valueOf(gpsTracker.getLatitude())).matches("0.0")) {

                try {
                    Log.v("Lat/Long: ", gpsTracker.getLatitude() + "\n" + gpsTracker.getLongitude());
                    Utility.writeSharedPreferences(mContext, "latitude", "" + gpsTracker.getLatitude());
                    Utility.writeSharedPreferences(mContext, "longitude", "" + gpsTracker.getLongitude());
                    tvLatitiude.setText("Latitude: " + gpsTracker.getLatitude());
                    tvLongitude.setText("Longitude: " + gpsTracker.getLongitude());

                    // A new task instance on every call, so its uploaded flag starts false. Its
                    // onPostExecute calls submitReading only when the server stored the file.
                    new SearchActivity.uploadFileFTP().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The loop below cancels any pending poll from onResume. When a fix arrives, this
                // poll calls checkGPS, not onResume, so the upload starts without a second tap.
                try {
                    // a retry left from onResume stops, so that the fix leads to the upload
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    // Replacing handler and runnable here also redirects onDestroy's cleanup to
                    // this poll.
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    latitude = gpsTracker.getLatitude();
                                    longitude = gpsTracker.getLongitude();
                                    if (!(String.valueOf(latitude)).matches("0.0")) {
                                        handler.removeCallbacks(runnable);
                                        // The second call now finds a non-zero latitude and takes
                                        // the upload branch.
                                        checkGPS();
                                    } else {
                                        handler.postDelayed(runnable, 1000);
                                        gpsTracker = new GPSTracker(mContext);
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
            // settingAlert builds a client only when the field is null, so the old client is
            // disconnected and cleared first to make the settings check run again. This method
            // does not retry the upload itself.
            if (mGoogleApiClient != null) {
                mGoogleApiClient.disconnect();
            }
            mGoogleApiClient = null;
            settingAlert();
        }
    }

    /**
     * Shown after a permanent denial. Go to settings opens this app's details screen; cancel only
     * closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();

    }

    /**
     * Opens the system app-details screen for this package. Request code 101 is not acted on in
     * onActivityResult here.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Handles the photo picker's result. The image is stamped with the capture time, shown in the
     * preview, and written as a JPEG to the cache directory under the same name shown in tv_image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns the image Uri in the "path" extra. A null Uri skips all the work,
            // so the preview and the file stay as they were.
            Uri uri = data.getParcelableExtra("path");
            try {
                // The same timestamp serves two uses: the raw value names the file (IMG + stamp +
                // .jpg) and the parsed form is drawn onto the picture.
                String timeStamp = Utility.getTimeStamp();
                tv_image.setText("IMG" + timeStamp + ".jpg");
                String imgtimeStamp = Utility.parseDate(timeStamp);
                if (uri != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Canvas can only draw on a mutable bitmap, so an ARGB_8888 mutable copy is
                    // made from the decoded image.
                    Bitmap mutableBitmap = Bitmap.createBitmap(bitmap)
                            .copy(Bitmap.Config.ARGB_8888, true);

                    // stamp the capture time onto the photo
                    Canvas canvasOfAssets = new Canvas(mutableBitmap);
                    // Text is blue, 35 px, and filled, drawn at the top-left of the photo.
                    Paint paint = new Paint();
                    paint.setTextSize(35);
                    paint.setColor(Color.BLUE);
                    paint.setStyle(Paint.Style.FILL);

                    // The baseline offset is the measured width of "yY" plus 15 px, so the text
                    // sits just under the top edge. x is fixed at 20 px.
                    float height = paint.measureText("yY");
                    canvasOfAssets.drawText(imgtimeStamp, 20f, height + 15f, paint);
                    // Compressing after drawing puts the stamp into the uploaded JPEG. Quality 70
                    // trades size for detail.
                    mutableBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);

                    img_image.setImageBitmap(mutableBitmap);

                    rl_image.setVisibility(View.VISIBLE);

                    // fileName is read back from tv_image, so the file name, the label and the
                    // name sent over FTP stay identical.
                    fileName = tv_image.getText().toString();
                    // The file is written to the cache directory; the upload task reads it from
                    // there.
                    fileImage = new File(mContext.getCacheDir(), fileName);
                    fileImage.createNewFile();
                    byte[] bitmapdata = stream.toByteArray();

                    //write the bytes in file
                    FileOutputStream fos = new FileOutputStream(fileImage);
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens ImagePickerActivity with its options passed as extras. The result comes back to
     * onActivityResult under REQUEST_IMAGE.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(SearchActivity.this, ImagePickerActivity.class);
        // Asks for a 1:1 crop and caps the bitmap at 1000 by 1000 px.
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * The presenter's answer to a search. customerData is replaced for any response code, but only
     * 500 and 200 change the screen.
     */
    @Override
    public void getBillDetail(int responsecode, CustomerResponse.Data customerData) {
        this.customerData = customerData;
        // A 500 response shows the record read-only: the button panel, the photo area and the
        // camera are hidden, and the reading field is disabled.
        if (responsecode == 500) {
            llDetails.setVisibility(View.VISIBLE);
            llBtnPanel.setVisibility(View.GONE);
            rl_image.setVisibility(View.GONE);
            img_camera.setVisibility(View.GONE);
            edtEnterReading.setEnabled(false);
            showData();
        } else if (responsecode == 200) {
            llDetails.setVisibility(View.VISIBLE);
            img_camera.setVisibility(View.VISIBLE);
            showData();
        }
    }

    /**
     * Fills the detail views from customerData and sets the coordinate labels that submitReading
     * later parses. It also wires the house-lock switch.
     */
    void showData() {
        txtName.setText(customerData.getCustomerName());
        txtCustId.setText(customerData.getCustomerID());
        txtMeterNo.setText("" + customerData.getMeterNo());
        // The address is joined with commas in a fixed order: address, area, city, state, PIN
        // code.
        txtAddress.setText(customerData.getCustomerAddress() + "," + customerData.getCustomerArea() + "," +
                customerData.getCustomerCity() + "," + customerData.getCustomerState() + "," + customerData.getCustomerPinCode());
        txtBillCycle.setText(customerData.getCurrBillingCycleName());
        txtPrevReading.setText("" + customerData.getPrevReading());

        // With a non-zero device fix the labels show it. Otherwise the customer's stored
        // coordinates are shown, until checkGPS overwrites the labels with a fix before any
        // upload.
        if (gpsTracker.canGetLocation()) {
            if (!(String.valueOf(gpsTracker.getLatitude())).matches("0.0")) {
                img_direction.setVisibility(View.VISIBLE);
                tvLatitiude.setText("Latitude: " + gpsTracker.getLatitude());
                tvLongitude.setText("Longitude: " + gpsTracker.getLongitude());

            } else {
                final String appmst_latitude = customerData.getAPPMSTLatitude();
                final String appmst_longitude = customerData.getAPPMSTLongitude();
                tvLatitiude.setText("Latitude: " + appmst_latitude);
                tvLongitude.setText("Longitude: " + appmst_longitude);
                img_direction.setVisibility(View.VISIBLE);
            }
        } else {
            // The same fallback to stored coordinates as above, used when the location provider is
            // unavailable.
            final String appmst_latitude = customerData.getAPPMSTLatitude();
            final String appmst_longitude = customerData.getAPPMSTLongitude();
            tvLatitiude.setText("Latitude: " + appmst_latitude);
            tvLongitude.setText("Longitude: " + appmst_longitude);
            img_direction.setVisibility(View.VISIBLE);
        }
        // Set again on each showData call; setOnCheckedChangeListener replaces the previous
        // listener, so only the current customer's prior reading is used.
        switchHouse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // House locked: the previous reading is submitted unchanged and cannot be
                    // edited. Unlocking clears the field for a new entry.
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

    /**
     * Called only from the upload task after a successful upload. It fills the remaining
     * customerData fields from the form and hands everything to the presenter along with mode.
     */
    private void submitReading() {

        String meter;
        // An empty physical meter field is sent as "0". Text typed before the box was unticked is
        // still sent, because hiding the field does not clear it.
        if (!et_meter_no.getText().toString().equalsIgnoreCase("")) {
            meter = et_meter_no.getText().toString();
        } else {
            meter = "0";
        }

        // House lock comes from the switch, and the mismatch flag is "1" or "0" from the checkbox.
        customerData.setHouseLock(switchHouse.isChecked());
        if (checkBox.isChecked()) {
            customerData.setIsMismatch("1");
        } else {
            customerData.setIsMismatch("0");
        }
        // The coordinates are parsed from the labels by removing their prefixes, so the label
        // format set in checkGPS and showData must keep "Latitude: " and "Longitude: " exactly.
        mPresenter.onSubmitReading(edtEnterReading.getText().toString(), customerData, mode, etRemarks.getText().toString(),
                tvLatitiude.getText().toString().replace("Latitude: ", ""),
                tvLongitude.getText().toString().replace("Longitude: ", ""),
                meter, fileName, Utility.getAppPrefString(mContext, Constant.CENTER_CODE));

    }

    /**
     * Releases what onCreate and the location paths set up: the download receiver, the pending
     * poll, and the settings client.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(onComplete);
        // Stops a pending poll so it cannot call onResume or checkGPS on a destroyed screen.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Left empty: the client serves only the one-shot settings check, which does not depend on
     * these callbacks.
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
     * Asks the system to turn on high-accuracy location. It does nothing while a client already
     * exists, so checkGPS clears the field before calling it.
     */
    public void settingAlert() {

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            mGoogleApiClient.connect();

            // A high-accuracy request with a one-second interval is what the settings check is
            // measured against; no location updates are requested here.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);
            // Always shows the enable dialog, rather than letting the user skip it.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    // SUCCESS and any unlisted status need no action. RESOLUTION_REQUIRED opens
                    // the system dialog with request code 1, which onActivityResult here does not
                    // handle.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // A failure to send the resolution intent is swallowed, so the
                                // user sees no dialog and no error.
                                status.startResolutionForResult(SearchActivity.this, 1);
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns whether write-storage access is granted. When it is not, the request is started and
     * false is returned at once, before the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                AppLogger.i(TAG, "Permission is granted");
                return true;
            } else {

                AppLogger.i(TAG, "Permission is revoked");
                // Request code 1 here refers to the permission request, separate from the location
                // resolution's use of the same number.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            AppLogger.i(TAG, "Permission is granted");
            return true;
        }
    }

    /***********************************************************************************************************************
     * FTPAsync
     * ********************************************************************************************************************
     */

    public class uploadFileFTP extends AsyncTask<Void, Void, Void> {

        /** Whether the server stored the photo; the reading is submitted only then. */
        private boolean uploaded;

        /**
         * Blocks the screen while the upload runs, and shows the dialog only if it is not already
         * visible.
         */
        @Override
        protected void onPreExecute() {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }

        /**
         * Connects, logs in, uploads fileImage under fileName, and records whether the server
         * stored it. Any exception leaves uploaded false.
         */
        @Override
        protected Void doInBackground(Void... params) {

            FTPClient con = new FTPClient();
            BufferedInputStream buffIn = null;
            try {
                // Host, credentials and remote directory all come from Constant.
                con.connect(Constant.FTP_URL);

                // The results of login and changeWorkingDirectory are not checked; only
                // storeFile's result decides the outcome.
                con.login(Constant.FTP_USERNAME, Constant.FTP_PASSWORD);
                con.changeWorkingDirectory(Constant.FTP_PATH);
                // Binary mode sends the JPEG bytes unchanged, without ASCII line-ending
                // conversion.
                con.setFileType(FTP.BINARY_FILE_TYPE);
                System.out.println("Name : " + fileName);


                buffIn = new BufferedInputStream(new FileInputStream(fileImage));
                // Passive mode has the client open the data connection. It must be set before
                // storeFile, which opens that connection.
                con.enterLocalPassiveMode();

                // storeFile reports whether the server accepted the whole file. This value alone
                // decides whether the reading is submitted.
                uploaded = con.storeFile(fileName, buffIn);
                buffIn.close();
                con.logout();
                con.disconnect();
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure: the stream is closed and a connection still
                // left open is dropped.
                try {
                    if (buffIn != null) {
                        buffIn.close();
                    }
                    if (con.isConnected()) {
                        con.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Back on the main thread, the dialog is closed. A stored photo leads to the presenter
         * submission; a failed one shows a retry message and leaves the form filled.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            if (uploaded) {
                Log.v("FTP", "Successfully");
                submitReading();
            } else {
                onError("Meter photo not uploaded. Please try again");
            }
        }
    }

}
