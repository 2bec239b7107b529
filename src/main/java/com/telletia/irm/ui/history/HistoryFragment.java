/*
 * Shows the bill history list and turns a chosen bill into a printout. The presenter fills the
 * RecyclerView through updateHistory, the toolbar search view filters the adapter, and row taps go
 * back to the presenter. When the presenter calls showBill, the PDF is queued with
 * DownloadManager. The receiver registered in onCreate then resolves the finished file to a path
 * and sends each rendered page to the Bluetooth printer service held by HomeActivity. Injection
 * and presenter attachment happen in onCreateView, so the injected fields are null before that.
 */
package com.telletia.irm.ui.history;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvevex.escposApi.BTPrinterAPI;
import com.telletia.irm.R;
import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.data.network.model.PrintBillResponse;
import com.telletia.irm.di.component.ActivityComponent;
import com.telletia.irm.ui.base.BaseFragment;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.utility.AppLogger;
import com.telletia.irm.utility.CommonUtils;
import com.telletia.irm.utility.FileUtils;
import com.telletia.irm.utility.ImageUtils;
import com.lvrenyang.io.Pos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view the presenter drives and as the adapter's callback for row actions.
 */
public class HistoryFragment extends BaseFragment implements HistoryMvpView, HistoryAdapter.Callback {

    private static final String TAG = "HistoryFragment";

    /**
     * Set only by activityComponent.inject in onCreateView, so it stays null if no component is
     * available.
     */
    @Inject
    HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor> mPresenter;

    @Inject
    HistoryAdapter mHistoryAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.blog_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the id returned by enqueue in showBill, which onReceive uses only when the intent
     * carries no EXTRA_DOWNLOAD_ID.
     */
    private long mDownloadedFileID;
    private DownloadManager manager;

    /**
     * Uses an empty arguments bundle, so the fragment needs no input to be created.
     */
    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the system does not call onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
        // Downloads go to the public Downloads directory, so the storage permission is asked for
        // up front; the boolean result is ignored here.
        isStoragePermissionGranted();
        getActivity().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);

        // Injection has to come before onAttach and setCallback, because both use the injected
        // fields.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
            // Routes retry, print and generate taps from the rows back to this fragment.
            mHistoryAdapter.setCallback(this);
        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.history_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No item is handled here, so every selection falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hides the home screen's items and shows this screen's search item instead.
        menu.findItem(R.id.action_home_search).setVisible(false);
        menu.findItem(R.id.action_printer).setVisible(false);
        final MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("Search");
        // search_src_text is the text field inside the appcompat SearchView, and recolouring it is
        // the way to change the query and hint colours.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        searchEditText.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
        // All-caps only changes how the text is shown, so the filter still gets the text as typed.
        searchEditText.setAllCaps(true);
        // Every keystroke and each submit re-run the adapter's filter; returning false leaves the
        // SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mHistoryAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mHistoryAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    protected void setUp(View view) {

        // The list is fully wired before onViewPrepared, so history the presenter delivers through
        // updateHistory has an adapter to land in.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mHistoryAdapter);
        mPresenter.onViewPrepared();
    }

    @Override
    public void onEmptyViewRetryClick() {
        mPresenter.onRetry();
    }

    @Override
    public void onPrintBillClick(BillHistoryResponse.Data data) {
        mPresenter.onPrintBill(data);
    }

    @Override
    public void onGenerateBill(BillHistoryResponse.Data data) {
        mPresenter.onGenerateBill(data);
    }

    /**
     * Passes the items on to the adapter's addItems.
     */
    @Override
    public void updateHistory(List<BillHistoryResponse.Data> data) {
        mHistoryAdapter.addItems(data);
    }

    /**
     * Only starts the download; printing waits for the completion broadcast handled by onComplete.
     */
    @Override
    public void showBill(String url, PrintBillResponse response, String customerId) {
        onError("Starting download...");
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("Downloading bill....");
            request.setTitle("IRM Bill downloading");
            // Below API 19 the file is not offered to the media scanner and no completion
            // notification is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // The name is the current time in milliseconds plus ".pdf", so each download gets its
            // own file unless two start in the same millisecond.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis() + ".pdf");

            manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            // Keeps the DownloadManager and the id in fields so the receiver can fall back to
            // them.
            mDownloadedFileID = manager.enqueue(request);
            Log.v("ID ", mDownloadedFileID + "");
        } catch (Exception e) {
            AppLogger.e(TAG, "showBill: ", e);
            onError(R.string.api_default_error);
        }
    }

    /**
     * Takes the printer connection from HomeActivity, where null means no printer is connected. It
     * renders every PDF page to a bitmap and prints each one, followed by a timestamp line, feeds,
     * a beep and a reset.
     */
    private void printHS88(String path) {
        Pos mPos = ((HomeActivity) getActivity()).getPrinter();
        if (mPos != null) {
            try {
                File file = new File(path);
                ArrayList<Bitmap> bitmapArrayList = ImageUtils.pdfToBitmap(file);
                mPos.POS_S_Align(1);
                for (Bitmap mBitmap : bitmapArrayList) {
                    int width = mBitmap.getWidth();
                    // The print width passed is the bitmap width minus 250; for example, a 1000 px
                    // page is sent with 750.
                    mPos.POS_PrintPicture(ImageUtils.resizeImage(mBitmap, width, mBitmap.getHeight()), width - 250, 1, 0);
                    // Recycling right after printing frees each page's pixels before the next page
                    // is handled.
                    mBitmap.recycle();
                    mPos.POS_FeedLine();
                    mPos.POS_TextOut(CommonUtils.getCurrentDate("dd/MMM/yyyy HH:mm") + "\r\n", 4, 0, 0, 0, 0, 0);
                    mPos.POS_FeedLine();
                    mPos.POS_FeedLine();
                    mPos.POS_Beep(1, 5);
                    mPos.POS_Reset();

                    // All pages were already rendered before this loop, so deleting the PDF here
                    // does not affect the bitmaps still waiting.
                    if (file.exists()) {
                        if (file.delete()) {
                            AppLogger.i(TAG, "file Deleted :" + path);
                        } else {
                            AppLogger.i("file not Deleted :" + path);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e(TAG, "onReceive: ", ex);
                onError("Not able to print.Please check printer");
            }
        } else {
            onError("Please check printer connection");
        }
    }

    /**
     * Prints through the Bluetooth service held statically by HomeActivity. For each page it first
     * sends the current time as GBK text, then the image bytes that BTPrinterAPI builds from the
     * resized bitmap.
     */
    private void printAnalog(String path) {
        try {
            BTPrinterAPI mBTPrinterAPI = new BTPrinterAPI();
            File file = new File(path);
            ArrayList<Bitmap> bitmapArrayList = ImageUtils.pdfToBitmap(file);
            for (Bitmap mBitmap : bitmapArrayList) {
                Bitmap resizedBitmap = ImageUtils.resizeImage(mBitmap, mBitmap.getWidth(), mBitmap.getHeight());
                String printTime = CommonUtils.getCurrentDate("dd/MMM/yyyy HH:mm");
                HomeActivity.getService().sendMessage(printTime + "", "GBK");
            	HomeActivity.getService().write(mBTPrinterAPI.prepareImageData(resizedBitmap));
            	mBitmap.recycle();
                if (file.exists()) {
                    if (file.delete()) {
                        AppLogger.i(TAG, "file Deleted :" + path);
                    } else {
                        AppLogger.i("file not Deleted :" + path);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "onReceive: ", ex);
            onError("Not able to print.Please check printer");
        }
    }

    /**
     * Registered on the activity in onCreate and unregistered in onDestroy, so it runs for the
     * fragment's whole life, not just while its view exists.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void onReceive(Context ctxt, Intent intent) {
            // The download that completed is the one the intent names, and this instance need not
            // be the one that started it.
            Uri uri = ((DownloadManager) ctxt.getSystemService(Context.DOWNLOAD_SERVICE))
                    .getUriForDownloadedFile(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, mDownloadedFileID));
            // FileUtils turns the content URI into a file path; a null URI from a download that
            // did not succeed ends up here too and is reported as a print failure.
            try {
                String mNewUri = FileUtils.getPath(getActivity(), uri);
                printAnalog(mNewUri);
            } catch (Exception e) {
                Log.e(TAG, "onReceive: ", e);
                onError("Not able to print.Please check printer");
            }

        }
    };




    @Override
    public void onDestroyView() {
        // Detaches the presenter together with the view, which is made again in onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // registered in onCreate, so released here: a view made again over the back stack still prints
        getActivity().unregisterReceiver(onComplete);
        super.onDestroy();
    }

    /**
     * Returns true when the permission is already held or the SDK is below 23. Otherwise it starts
     * the request with code 1 and returns false at once, without waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                AppLogger.i(TAG, "Permission is granted");
                return true;
            } else {
                AppLogger.i(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            AppLogger.i(TAG, "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and an empty array, as from a cancelled dialog, logs
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppLogger.i(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }
}
