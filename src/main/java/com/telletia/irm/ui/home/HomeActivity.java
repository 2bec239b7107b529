package com.telletia.irm.ui.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvevex.escposApi.BluetoothService;
import com.google.android.material.navigation.NavigationView;
import com.lvrenyang.io.Pos;
import com.telletia.irm.R;
import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.ui.about.AboutFragment;
import com.telletia.irm.ui.base.BaseActivity;
import com.telletia.irm.ui.changePassword.ChangePwdFragment;
import com.telletia.irm.ui.findCustomer.FindCustomerFragment;
import com.telletia.irm.ui.history.HistoryFragment;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.reading.MeterReadFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the screens of a signed-in reader behind a navigation drawer, the dashboard first, and
 * keeps the connection to the Bluetooth printer that bills are printed on.
 */
public class HomeActivity extends BaseActivity implements HomeMvpView,
        NavigationView.OnNavigationItemSelectedListener {

    private static BluetoothService mService;

    @Inject
    HomeMvpPresenter<HomeMvpView, HomeMvpInteractor> mPresenter;

    private DrawerLayout mDrawer;
    private Pos mPos;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    if (msg.arg1 == BluetoothService.STATE_CONNECTED) {
                        mPos = new Pos();
                        Toast.makeText(getApplicationContext(), "Connect successful",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case BluetoothService.MESSAGE_CONNECTION_LOST:
                    mPos = null;
                    Toast.makeText(getApplicationContext(), "Device connection was lost",
                            Toast.LENGTH_SHORT).show();
                    break;
                case BluetoothService.MESSAGE_UNABLE_CONNECT:
                    Toast.makeText(getApplicationContext(), "Unable to connect device",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /** The printer connection that bills are printed through. */
    public static BluetoothService getService() {
        return mService;
    }

    public Pos getPrinter() {
        return mPos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        mService = new BluetoothService(this, mHandler);
        setUp();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MeterReadFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void setUp() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mDrawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, toolbar,
                R.string.open_drawer, R.string.close_drawer);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home_search:
                startActivity(new Intent(this, SearchActivity.class).putExtra("id", ""));
                return true;
            case R.id.action_printer:
                choosePrinter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Lists the paired Bluetooth devices and connects the one picked. */
    private void choosePrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            onError(R.string.bluetooth_off);
            return;
        }
        final List<BluetoothDevice> devices = new ArrayList<>(adapter.getBondedDevices());
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = devices.get(i).getName() + "\n" + devices.get(i).getAddress();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_printer)
                .setItems(names, (dialog, which) -> mService.connect(devices.get(which)))
                .show();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawer.closeDrawers();
        switch (item.getItemId()) {
            case R.id.nav_dashboard:
                showScreen(null);
                break;
            case R.id.nav_find_customer:
                showScreen(FindCustomerFragment.newInstance());
                break;
            case R.id.nav_history:
                showScreen(HistoryFragment.newInstance());
                break;
            case R.id.nav_change_password:
                showScreen(ChangePwdFragment.newInstance());
                break;
            case R.id.nav_about:
                showScreen(AboutFragment.newInstance());
                break;
            case R.id.nav_logout:
                mPresenter.onLogoutClick();
                break;
        }
        return true;
    }

    /** Shows a screen over the dashboard, so that back returns to it; null shows the dashboard. */
    private void showScreen(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (fragment != null) {
            manager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this));
        finish();
    }

    @Override
    protected void onDestroy() {
        mService.stop();
        mPresenter.onDetach();
        super.onDestroy();
    }
}
