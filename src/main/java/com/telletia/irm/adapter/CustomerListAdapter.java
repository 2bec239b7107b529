/*
 * Shows a customer table from four parallel string arrays, where index i of each array describes
 * the same customer and the adapter position selects that index. Each row shows the ID underlined,
 * the name, the house number (a dash when it is empty) and the meter number. Tapping the ID opens
 * SearchActivity with that ID passed as the "id" extra.
 */
package com.telletia.irm.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telletia.irm.R;
import com.telletia.irm.activities.SearchActivity;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder> {
    /**
     * These arrays must be at least as long as CustomerID, because getItemCount uses only that
     * array's length.
     */
    private String[] CustomerID, CustomerName;
    private String[] MeterNo, HouseNo;
    private Context mContext;

    public CustomerListAdapter(Context context, String[] strCustomerID, String[] strCustomerName, String[] strHouseNo , String[] strMeterNo) {
        mContext = context;
        CustomerID=strCustomerID;
        CustomerName=strCustomerName;
        HouseNo=strHouseNo;
        MeterNo=strMeterNo;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_customer_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        holder.tv_id.setText(CustomerID[position]);
        // underline the customer id, which is clickable
        holder.tv_id.setPaintFlags(holder.tv_id.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tv_name.setText(CustomerName[position]);
        // An empty house number is shown as "-". The entries must not be null, since the
        // comparison is called on them.
        if(!HouseNo[position].equalsIgnoreCase("")) {
            holder.tv_house_no.setText(HouseNo[position]);
        }else{
            holder.tv_house_no.setText("-");
        }
        holder.tv_meter.setText(MeterNo[position]);
        // A new listener is attached on every bind and replaces the old one, so a recycled holder
        // opens the customer it currently shows.
        holder.tv_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, SearchActivity.class);
                intent.putExtra("id",CustomerID[position]);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from CustomerID alone. With 5 IDs, positions 0–4 are read from every
        // array.
        return CustomerID.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  tv_id,tv_name,tv_house_no,tv_meter;
        public LinearLayout ll_dash;

        public MyViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_cust_item_id);
            tv_name = view.findViewById(R.id.tv_cust_item_name);
            tv_house_no = view.findViewById(R.id.tv_cust_item_house_no);
            tv_meter = view.findViewById(R.id.tv_cust_meter_no);
            ll_dash = view.findViewById(R.id.ll_dash);
        }
    }
}
