/*
 * Lets the user narrow a customer search to an area and then a society, and shows the matching
 * customers in a list. Creating the view requests the area list. Choosing an area records its id,
 * clears the society and requests that area's societies. Pressing search sends the chosen area id
 * and society name. All three requests go through one VolleyAPIClass with this fragment as the
 * callback, and vResponse tells the replies apart by request code. It fills the parallel arrays
 * and adapters that the item-click listeners later read, and one progress dialog covers every
 * request until a response or error closes it.
 */
package com.telletia.irm.ui.findCustomer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.irm.R;
import com.telletia.irm.adapter.CustomerListAdapter;
import com.telletia.irm.di.component.ActivityComponent;
import com.telletia.irm.ui.base.BaseFragment;
import com.telletia.irm.utility.Constant;
import com.telletia.irm.utility.Utility;
import com.telletia.irm.volley.VolleyAPIClass;
import com.telletia.irm.volley.VolleyResponseInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindCustomerFragment extends BaseFragment implements VolleyResponseInterface, View.OnClickListener {

    private static final String TAG = "FindCustomerFragment";
    private Context mContext;
    private VolleyAPIClass volleyAPIClass;
    private AutoCompleteTextView at_area, at_society;
    private LinearLayoutManager lLayout;
    private RecyclerView recyclerView;
    private CustomerListAdapter adapter;
    private Button btn_search;
    private LinearLayout ll_customer;
    private ProgressDialog mProgressDialog;
    /**
     * Area_id and Area_Name are parallel arrays: the same index gives an area's id and its display
     * name, both filled from one area response.
     */
    private String[] Area_id;
    private String[] Area_Name;
    private String[] Society_Name;
    /**
     * Sent as the AreaID parameter of the society and customer requests; a pick from the dropdown
     * sets it, and each search sets it again from the area named in the field ("0" for none).
     */
    private String AreaID = "0";
    /**
     * Society name sent with the customer search; reset to empty whenever a new area is picked, so
     * a society from an earlier area is never sent with the new one.
     */
    private String Societyname = "";
    private ArrayAdapter autocompletetextAdapterArea;
    private ArrayAdapter autocompletetextAdapterSociety;

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static FindCustomerFragment newInstance() {
        Bundle args = new Bundle();
        FindCustomerFragment fragment = new FindCustomerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks so onPrepareOptionsMenu can hide the activity's menu
        // items while this screen is shown.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_customer, container, false);
        mContext = getActivity();

        // All setup, including the first area request, runs only when an activity component
        // exists; otherwise the bare inflated view is returned and every field stays null.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);

            volleyAPIClass = new VolleyAPIClass();

            // Not cancelable by touch or back, so the user can't act mid-request; only the
            // response and error handlers close it.
            mProgressDialog = new ProgressDialog(mContext, R.style.DialogStyle);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);

            lLayout = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            recyclerView = view.findViewById(R.id.rv_customer);

            DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
            recyclerView.addItemDecoration(itemDecorator);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutManager(lLayout);

            at_area = view.findViewById(R.id.edtSearchArea);
            at_society = view.findViewById(R.id.edtSearchSociety);
            ll_customer = view.findViewById(R.id.ll_customer);

            btn_search = view.findViewById(R.id.btnSearch);
            btn_search.setOnClickListener(this);

            // Started only after the dialog and views exist, because the request shows the dialog
            // and its reply sets at_area's adapter.
            getAreaList();

            at_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {

                    // The name is taken from the adapter at the clicked position, because
                    // filtering means that position need not match Area_Name. The name is then
                    // mapped back to its full-array index to find the id: with Area_Name
                    // {"North","South"}, picking "South" from a filtered list at position 0 gives
                    // indexOf 1, so AreaID becomes Area_id[1].
                    String areaName = at_area.getAdapter().getItem(arg2).toString();
                    int index = Arrays.asList(Area_Name).indexOf(areaName);
                    AreaID = Area_id[index];

                    at_area.setText(areaName);
                    // Clearing the society text and name before fetching the new area's societies
                    // keeps a stale society out of the next search.
                    at_society.setText("");
                    Societyname = "";
                    getSocietyName();

                }
            });

            at_society.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                        long arg3) {

                    // Same name-to-index lookup as for areas; Societyname takes the stored array
                    // value at that index.
                    String societyName = at_society.getAdapter().getItem(arg2).toString();
                    int index = Arrays.asList(Society_Name).indexOf(societyName);
                    Societyname = Society_Name[index];

                    at_society.setText(societyName);

                }
            });
        }
        return view;
    }

    /**
     * Sends the search with the user id and center code from app preferences plus the current
     * AreaID and Societyname; the reply arrives in vResponse under GET_CUSTOMER_DATA. Without a
     * network it only toasts, showing no dialog and sending no request.
     */
    private void customerData() {
        if (Utility.isNetworkAvaliable(mContext)) {
            // Shown only if not already visible, so overlapping requests share the one dialog.
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            Map<String, Object> params = new HashMap<>();
            params.put("UserId", Utility.getAppPrefString(mContext, Constant.USER_ID));
            params.put("CenterCode", Utility.getAppPrefString(mContext, Constant.CENTER_CODE));
            params.put("AreaID", AreaID);
            params.put("Societyname", Societyname);

            volleyAPIClass.volleyAPICall(getActivity(), this, Constant.GET_CUSTOMER_DATA, Constant.URL_GET_CUSTOMER_DATA, params);
        } else {
            Utility.toast("No Internet Connection", mContext);
        }
    }

    /**
     * Requests the areas for the stored user and center; the reply rebuilds Area_id and Area_Name
     * and the area dropdown.
     */
    private void getAreaList() {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            Map<String, Object> params = new HashMap<>();
            params.put("UserId", Utility.getAppPrefString(mContext, Constant.USER_ID));
            params.put("CenterCode", Utility.getAppPrefString(mContext, Constant.CENTER_CODE));

            volleyAPIClass.volleyAPICall(getActivity(), this, Constant.GET_AREA_LIST, Constant.URL_GET_AREA_LIST, params);
        } else {
            Utility.toast("No Internet Connection", mContext);
        }
    }

    /**
     * Requests the societies for the current AreaID; unlike the other two requests it sends no
     * CenterCode.
     */
    private void getSocietyName() {
        if (Utility.isNetworkAvaliable(mContext)) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();

            Map<String, Object> params = new HashMap<>();
            params.put("UserId", Utility.getAppPrefString(mContext, Constant.USER_ID));
            params.put("AreaID", AreaID);

            volleyAPIClass.volleyAPICall(getActivity(), this, Constant.GET_SOCIETY_NAME, Constant.URL_GET_SOCIETY_NAME, params);
        } else {
            Utility.toast("No Internet Connection", mContext);
        }
    }

    @Override
    public void onDestroyView() {
        // Replies still on their way are dropped with the view and its dialog.
        if (volleyAPIClass != null) {
            volleyAPIClass.cancelAll();
            mProgressDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {

    }

    /**
     * Receives every successful reply from volleyAPIClass and branches on the request code given
     * at call time. Each branch acts only when the reply's "status" string equals "200", ignoring
     * case. A JSON parse failure is printed and shown as the generic API error.
     */
    @Override
    public void vResponse(int requestCode, String response) {
        try {
            JSONObject jObject = new JSONObject(response);

            if (requestCode == Constant.GET_CUSTOMER_DATA) {
                // A non-200 status and an empty data array both hide the list and show the same
                // toast.
                if (jObject.getString("status").equalsIgnoreCase("200")) {
                    JSONArray jArrayArea = jObject.getJSONArray("data");
                    // Four parallel arrays, one entry per customer at the same index, handed to
                    // CustomerListAdapter in this order.
                    String[] CustomerID, CustomerName, HouseNo, MeterNo;
                    int lenghtJSonArray = jArrayArea.length();
                    if (lenghtJSonArray > 0) {
                        CustomerID = new String[lenghtJSonArray];
                        CustomerName = new String[lenghtJSonArray];
                        HouseNo = new String[lenghtJSonArray];
                        MeterNo = new String[lenghtJSonArray];

                        for (int i = 0; i < lenghtJSonArray; i++) {
                            JSONObject object = jArrayArea.getJSONObject(i);
                            // A failure reading one record is printed and the loop moves on, so
                            // the other records still reach the adapter.
                            try {
                                CustomerID[i] = object.getString("CustomerID");
                                CustomerName[i] = object.getString("CustomerName");
                                HouseNo[i] = object.getString("HouseNo");
                                MeterNo[i] = object.getString("MeterNo");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The list is shown and a new adapter replaces any earlier one, so each
                        // search displays only its own results.
                        ll_customer.setVisibility(View.VISIBLE);
                        adapter = new CustomerListAdapter(mContext, CustomerID, CustomerName, HouseNo, MeterNo);
                        recyclerView.setAdapter(adapter);
                    } else {
                        ll_customer.setVisibility(View.GONE);
                        Utility.toast("No search data found", mContext);
                    }
                } else {
                    ll_customer.setVisibility(View.GONE);
                    Utility.toast("No search data found", mContext);
                }
            } else if (requestCode == Constant.GET_AREA_LIST) {
                if (jObject.getString("status").equalsIgnoreCase("200")) {
                    JSONArray jArrayArea = jObject.getJSONArray("data");
                    int lenghtJSonArray = jArrayArea.length();
                    // Both arrays are rebuilt together on each reply so their indices stay matched
                    // for the area click listener.
                    Area_id = new String[lenghtJSonArray];
                    Area_Name = new String[lenghtJSonArray];

                    for (int i = 0; i < lenghtJSonArray; i++) {
                        JSONObject object = jArrayArea.getJSONObject(i);
                        try {
                            Area_id[i] = object.getString("Area_id");
                            Area_Name[i] = object.getString("Area_Name");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The dropdown suggests from Area_Name; picking a suggestion fires the
                    // listener that maps it back to Area_id.
                    autocompletetextAdapterArea = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, Area_Name);
                    at_area.setAdapter(autocompletetextAdapterArea);
                }
            } else if (requestCode == Constant.GET_SOCIETY_NAME) {
                if (jObject.getString("status").equalsIgnoreCase("200")) {
                    JSONArray jArrayArea = jObject.getJSONArray("data");
                    int lenghtJSonArray = jArrayArea.length();
                    // Replaces the previous area's societies entirely; the society listener looks
                    // names up in this array.
                    Society_Name = new String[lenghtJSonArray];

                    for (int i = 0; i < lenghtJSonArray; i++) {
                        JSONObject object = jArrayArea.getJSONObject(i);
                        try {
                            Society_Name[i] = object.getString("Society_Name");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    autocompletetextAdapterSociety = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, Society_Name);
                    at_society.setAdapter(autocompletetextAdapterSociety);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(R.string.api_default_error);
            if (mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }
        // Runs after the try/catch on every path, so the dialog closes whether parsing succeeded
        // or failed.
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * On a request error the dialog is closed, nothing is shown to the user, and all fields keep
     * their previous values.
     */
    @Override
    public void vErrorMsg(int requestCode, String errorMessage) {
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the home-search, printer and search items while this fragment is shown; each id
        // must exist in the menu or setVisible is called on null.
        menu.findItem(R.id.action_home_search).setVisible(false);
        menu.findItem(R.id.action_printer).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                // A search only needs text in the area field; the AreaID and society sent are
                // those named in the fields, typed or picked, and AreaID is "0" for no known area.
                if (!at_area.getText().toString().equalsIgnoreCase("")) {
                    int index = Area_Name == null ? -1 : Arrays.asList(Area_Name).indexOf(at_area.getText().toString());
                    AreaID = index < 0 ? "0" : Area_id[index];
                    Societyname = at_society.getText().toString();
                    customerData();
                } else {
                    Utility.toast("Please search area name", mContext);
                }
                break;
        }
    }
}
