/*
 * Shows bill-reading history rows in a RecyclerView and filters them by customer ID or meter
 * number. The adapter keeps two lists: the full list, which only the constructor and addItems
 * replace, and the shown list, which the filter also swaps. Both the view type and the item count
 * come from the shown list. When that list is empty, the adapter reports a single empty row with a
 * retry button. Clicks on retry, print bill and generate bill go to the Callback, if one has been
 * set.
 */
package com.telletia.irm.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.irm.R;
import com.telletia.irm.data.network.model.BillHistoryResponse;
import com.telletia.irm.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> implements Filterable {

    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_NORMAL = 1;
    /**
     * The full list is the only input the filter reads, so each new search starts from every row
     * rather than from the last result.
     */
    private List<BillHistoryResponse.Data> mHistoryList = new ArrayList<>();
    private List<BillHistoryResponse.Data> mHistoryFilterList = new ArrayList<>();
    private Callback mCallback;

    /**
     * Both lists receive their own copies of the given rows, so the adapter starts unfiltered, and
     * later changes to the caller's list do not reach it.
     */
    public HistoryAdapter(List<BillHistoryResponse.Data> mHistoryList) {
        this.mHistoryList.clear();
        this.mHistoryList.addAll(mHistoryList);
        this.mHistoryFilterList.clear();
        this.mHistoryFilterList.addAll(mHistoryList);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty type and any unknown type both inflate the empty-view layout, so this method
        // never returns null.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_view, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_empty_view, parent, false));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // position is ignored: either every row is a normal history row, or there is just the
        // single empty row.
        if (mHistoryFilterList != null && mHistoryFilterList.size() > 0) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        if (mHistoryFilterList != null && mHistoryFilterList.size() > 0) {
            return mHistoryFilterList.size();
        } else {
            // one row for the empty view
            return 1;
        }
    }

    /**
     * Replacing both lists drops any active filter, so the full new data is shown until the next
     * filter call.
     */
    public void addItems(List<BillHistoryResponse.Data> historyList) {
        mHistoryList.clear();
        mHistoryList.addAll(historyList);
        mHistoryFilterList.clear();
        mHistoryFilterList.addAll(historyList);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call, but every instance reads and writes this
        // adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Runs on a worker thread: the rows are gathered in a new list, and the shown list is
                // replaced only in publishResults, on the UI thread.
                String charString = constraint.toString();
                List<BillHistoryResponse.Data> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(mHistoryList);
                } else {
                    for (BillHistoryResponse.Data row : mHistoryList) {
                        // Matching is by substring. The customer ID check ignores case, so the
                        // query "ab" matches the ID "XAB12". The meter number is turned to text
                        // and matched with case kept, so the query "52" matches meter 4521.
                        if ((row.getCustomerID() != null && row.getCustomerID().toLowerCase().contains(charString.toLowerCase())) ||
                                String.valueOf(row.getMeterNo()).contains(constraint)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list's reference is replaced, and the full list is left as it
                // was. The cast holds because performFiltering always returns an ArrayList.
                mHistoryFilterList = (ArrayList<BillHistoryResponse.Data>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface Callback {

        void onEmptyViewRetryClick();

        void onPrintBillClick(BillHistoryResponse.Data data);

        void onGenerateBill(BillHistoryResponse.Data data);
    }


    /**
     * Fills a one-argument format pattern with the device locale. For example, the pattern "ID:
     * %s" with the value "C12" gives "ID: C12".
     */
    private String getString(String str, String id) {
        return String.format(Locale.getDefault(), str, id);
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txtCustName)
        TextView txtCustName;
        @BindView(R.id.txtCustId)
        TextView txtCustId;
        @BindView(R.id.txtCustMeterId)
        TextView txtCustMeterId;
        @BindView(R.id.txtBillingCycle)
        TextView txtBillingCycle;
        @BindView(R.id.txtReadingDate)
        TextView txtReadingDate;
        @BindView(R.id.txtCurrentReading)
        TextView txtCurrentReading;
        @BindView(R.id.txtPrevReading)
        TextView txtPrevReading;
        @BindView(R.id.txtBillGenerated)
        TextView txtBillGenerated;
        @BindView(R.id.txtHouseClosed)
        TextView txtHouseClosed;
        @BindView(R.id.imgPrintBill)
        ImageView imgPrintBill;
        @BindView(R.id.imgBilGenerate)
        ImageView imgBilGenerate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {
            txtCustName.setText("");
            txtCustId.setText("");
            txtCustMeterId.setText("");
            txtBillingCycle.setText("");
            txtReadingDate.setText("");
            txtCurrentReading.setText("");
            txtPrevReading.setText("");
            txtBillGenerated.setText("");
            txtHouseClosed.setText("");
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // position indexes the shown list, the same list getItemCount counts. This holder type
            // is only created while that list is non-empty.
            final BillHistoryResponse.Data data = mHistoryFilterList.get(position);
            final Context ctx = itemView.getContext();

            if (data.getCustomerName() != null)
                txtCustName.setText(data.getCustomerName());
            if (data.getCustomerID() != null)
                txtCustId.setText(HistoryAdapter.this.getString(ctx.getString(R.string.cust_id), data.getCustomerID()));

            if (data.getMeterNo() != null)
                txtCustMeterId.setText(HistoryAdapter.this.getString(ctx.getString(R.string.meter_id), data.getMeterNo().toString()));

            if (data.getBillingCycle() != null)
                txtBillingCycle.setText(HistoryAdapter.this.getString(ctx.getString(R.string.billing_cycle), data.getBillingCycle()));

            if (data.getReadingDate() != null)
                txtReadingDate.setText(HistoryAdapter.this.getString(ctx.getString(R.string.reading_date), data.getReadingDate()));

            if (data.getCurrentReading() != null)
                txtCurrentReading.setText(HistoryAdapter.this.getString(ctx.getString(R.string.current_reading), data.getCurrentReading()));

            if (data.getPrevReading() != null)
                txtPrevReading.setText(HistoryAdapter.this.getString(ctx.getString(R.string.prev_reading), data.getPrevReading()));

            if (data.getBillGenerated() != null) {
                txtBillGenerated.setText(HistoryAdapter.this.getString(ctx.getString(R.string.bill_generated), data.getBillGenerated()));
                // Any case of "yes", such as "Yes" or "YES", shows the print icon and hides the
                // generate icon. Any other text, such as "No", does the opposite.
                if (!data.getBillGenerated().equalsIgnoreCase("yes")) {
                    imgBilGenerate.setVisibility(View.VISIBLE);
                    imgPrintBill.setVisibility(View.GONE);
                } else {
                    imgBilGenerate.setVisibility(View.GONE);
                    imgPrintBill.setVisibility(View.VISIBLE);
                }
            } else {
                // no answer is read as not "yes": a recycled row must not keep the last row's buttons
                imgBilGenerate.setVisibility(View.VISIBLE);
                imgPrintBill.setVisibility(View.GONE);
            }

            if (data.getISHouseLock() != null)
                txtHouseClosed.setText(HistoryAdapter.this.getString(ctx.getString(R.string.house_lock), data.getISHouseLock()));


            // The listeners capture this bind's data and are set again on every bind, so a
            // recycled view always acts on the row it currently shows. Clicks are ignored while no
            // callback is set.
            imgPrintBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.onPrintBillClick(data);
                    }
                }
            });

            imgBilGenerate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.onGenerateBill(data);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public class EmptyViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_message)
        TextView messageTextView;
        @BindView(R.id.btn_retry)
        Button retryButton;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Retry is forwarded only when a callback is set. Otherwise the click does nothing.
         */
        @OnClick(R.id.btn_retry)
        void onRetryClick() {
            if (mCallback != null)
                mCallback.onEmptyViewRetryClick();
        }

        /**
         * The empty row shows no per-row data, so there is nothing to reset.
         */
        @Override
        protected void clear() {

        }
    }
}
