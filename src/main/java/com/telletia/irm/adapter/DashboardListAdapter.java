/*
 * Renders one level of a drill-down dashboard, where level selects the row content: 0 is billing
 * cycles, 1 is areas, 2 is societies and 3 is customers. Tapping a row's title or count reports
 * the row back through ClickTitle, and the fragment handles that to load the next level. refill
 * appends rows to the same list the caller supplied.
 */
package com.telletia.irm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.irm.R;
import com.telletia.irm.model.DashboardData;

import java.util.ArrayList;

public class DashboardListAdapter extends RecyclerView.Adapter<DashboardListAdapter.MyViewHolder> {

    private ArrayList<DashboardData> dashboardData;
    private Context mContext;
    /**
     * Only the values 0 to 3 set title and count text. For any other value, bind sets only the
     * serial number and the background.
     */
    private int level;

    private ClickTitle clickTitle;

    public DashboardListAdapter(Context mContext, Fragment dashBoardFragment, ArrayList<DashboardData> dashboardData, int level) {
        this.mContext = mContext;
        this.dashboardData=dashboardData;
        this.level=level;
        // The fragment must implement ClickTitle. Otherwise this cast throws ClassCastException
        // when the adapter is constructed.
        clickTitle=(ClickTitle) dashBoardFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_dashboard_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if(level==0) {
            holder.tv_title.setText(dashboardData.get(position).getBillingCycleName());

            holder.tv_count.setText(dashboardData.get(position).getTotalCount());
            holder.tv_meter.setVisibility(View.GONE);
        }else if(level==1){
            holder.tv_title.setText(dashboardData.get(position).getAreaName());
            holder.tv_count.setText(dashboardData.get(position).getTotalCount());
            holder.tv_meter.setVisibility(View.GONE);
        }else if(level==2) {
            holder.tv_meter.setVisibility(View.GONE);
            // A society name that is empty or whitespace only is shown as "-".
            if(dashboardData.get(position).getSocietyName().trim().equalsIgnoreCase(""))
               holder.tv_title.setText("-");
            else
                holder.tv_title.setText(dashboardData.get(position).getSocietyName());
            holder.tv_count.setText(dashboardData.get(position).getTotalCount());
        }else if(level==3){
            holder.tv_title.setText(dashboardData.get(position).getCustomerName()+" ("+dashboardData.get(position).getCustomerID()+")");
            holder.tv_meter.setVisibility(View.VISIBLE);
            holder.tv_meter.setText("Meter No : "+dashboardData.get(position).getMeterNo());
            // A house number that is blank or "0" shows "-", and the model object is set to "0".
            // Binding therefore changes the stored DashboardData.
            if(!dashboardData.get(position).getHouseNo().trim().equalsIgnoreCase("") && !dashboardData.get(position).getHouseNo().trim().equalsIgnoreCase("0"))
                holder.tv_count.setText(dashboardData.get(position).getHouseNo());
            else {
                dashboardData.get(position).setHouseNo("0");
                holder.tv_count.setText("-");
            }
        }


        // Serial numbers start at 1: position 0 shows "1".
        holder.tv_sr.setText(""+(position+1));
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At levels 0–2 the displayed title text is passed along. So a level-2 row with a
                // blank society sends "-" as the title and the literal string "null" as
                // societyName. At level 3 the level is sent as -1 and the customer ID replaces the
                // title, which lets the receiver tell a customer tap from a drill-down step.
                if(level!=3)
                    if(level==2 && dashboardData.get(position).getSocietyName().trim().equalsIgnoreCase(""))
                        clickTitle.click(level,holder.tv_title.getText().toString(), dashboardData.get(position).getBillingCycleID(), dashboardData.get(position).getAreaID(),"null");
                    else
                        clickTitle.click(level,holder.tv_title.getText().toString(), dashboardData.get(position).getBillingCycleID(), dashboardData.get(position).getAreaID(), dashboardData.get(position).getSocietyName());
                else
                    if(level == 3)
                    clickTitle.click(-1,dashboardData.get(position).getCustomerID(),
                                dashboardData.get(position).getBillingCycleID(),
                                dashboardData.get(position).getAreaID(),
                                dashboardData.get(position).getSocietyName());

            }
        });
        // The count cell repeats the title's dispatch exactly, so tapping either cell produces the
        // same callback.
        holder.tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(level!=3)
                    if(level==2 && dashboardData.get(position).getSocietyName().trim().equalsIgnoreCase(""))
                        clickTitle.click(level,holder.tv_title.getText().toString(), dashboardData.get(position).getBillingCycleID(),dashboardData.get(position).getAreaID(),"null");
                  else
                        clickTitle.click(level,holder.tv_title.getText().toString(), dashboardData.get(position).getBillingCycleID(), dashboardData.get(position).getAreaID(), dashboardData.get(position).getSocietyName());
                else
                if(level == 3)
                    clickTitle.click(-1,dashboardData.get(position).getCustomerID(),
                            dashboardData.get(position).getBillingCycleID(),
                            dashboardData.get(position).getAreaID(),
                            dashboardData.get(position).getSocietyName());

            }
        });
        // The rows alternate colours: odd positions (the second row, the fourth row and so on) are
        // light grey, and even positions are white.
        if(position%2==1){
            holder.ll_dash.setBackgroundColor(Color.parseColor("#F4F4F4"));
        }else{
            holder.ll_dash.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


    @Override
    public int getItemCount() {
        return dashboardData.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  tv_sr,tv_title,tv_count,tv_meter;
        public LinearLayout ll_dash;
        public MyViewHolder(View view) {
            super(view);
            tv_sr = view.findViewById(R.id.tv_dashboard_item_sr);
            tv_title = view.findViewById(R.id.tv_dashboard_item_title);
            tv_count = view.findViewById(R.id.tv_dashboard_item_bill_count);
            tv_meter = view.findViewById(R.id.tv_dashboard_item_title_meter_no);
            ll_dash = view.findViewById(R.id.ll_dash);
        }
    }

    /**
     * click receives the level that was tapped (-1 for a customer), the displayed title or the
     * customer ID, and the row's billing cycle, area and society name.
     */
    public interface ClickTitle{
        public void click(int level,String title,String billingCycleid,String areaId,String societyName);
    }

    /**
     * The new rows are appended and nothing is replaced. The list is the same object the
     * constructor received, so the caller's list grows too. notifyDataSetChanged then rebinds
     * every row.
     */
    public void refill(ArrayList<DashboardData> dashboardDataNew){
        this.dashboardData.addAll(dashboardDataNew);
        notifyDataSetChanged();
    }

}
