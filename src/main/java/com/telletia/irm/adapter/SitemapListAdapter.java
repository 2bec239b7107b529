/*
 * Shows a horizontal-style list of title strings, with a divider after every title except the
 * last. Taps are reported to the owning fragment by position through ClickSitemapTitle. The
 * fragment passed to the constructor must implement that interface, or the cast throws
 * ClassCastException.
 */
package com.telletia.irm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.irm.R;

import java.util.ArrayList;

public class SitemapListAdapter extends RecyclerView.Adapter<SitemapListAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<String> title;
    private ClickSitemapTitle clickSitemapTitle;
        public SitemapListAdapter(Context context, Fragment fragment, ArrayList<String> title) {
            mContext = context;
            this.title=title;
            this.clickSitemapTitle=(ClickSitemapTitle)fragment;
        }
        @Override
        public SitemapListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_sitemap_list_item, parent, false);
            return new SitemapListAdapter.MyViewHolder(view);
        }
        @Override
        public void onBindViewHolder(SitemapListAdapter.MyViewHolder holder, final int position) {
            // Only the final item hides its divider. With 3 titles, position 2 matches size 3 = 2
            // + 1, while positions 0 and 1 keep their dividers.
            if(title.size()==position+1){
                holder.tv_title.setText(title.get(position));
                holder.tv_divider.setVisibility(View.GONE);
            }else {
                holder.tv_title.setText(title.get(position));
                holder.tv_divider.setVisibility(View.VISIBLE);
            }

            // The position is captured when the row is bound. The reported index therefore refers
            // to the title list as it stood at that bind, and the receiver must index into that
            // same list.
            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSitemapTitle.tap(position);
                }
            });
        }
        @Override
        public int getItemCount() {
            return title.size();
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView  tv_title;
            public TextView  tv_divider;
            public MyViewHolder(View view) {
                super(view);
                tv_title = view.findViewById(R.id.tv_title);
                tv_divider= view.findViewById(R.id.tv_divider);

            }
        }
        /**
         * tap receives the zero-based index of the tapped title in the list given to the adapter.
         */
        public interface ClickSitemapTitle{
            public void tap(int position); }

}
