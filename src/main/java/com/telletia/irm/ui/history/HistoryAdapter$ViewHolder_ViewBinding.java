/*
 * Connects a HistoryAdapter.ViewHolder to one inflated history row. It looks up the row's nine
 * text views and two image views by id and writes them into the holder's fields, and unbind nulls
 * the same eleven fields. No listeners are set here, so unbind has nothing to detach; the click
 * handling for the two images is set in the holder's onBind instead.
 */
package com.telletia.irm.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.irm.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, and the quoted text names the field in that error. As a result, a layout change that
    // drops or retypes one of these views fails when the holder is created, not later when it is
    // bound.
    target.txtCustName = Utils.findRequiredViewAsType(source, R.id.txtCustName, "field 'txtCustName'", TextView.class);
    target.txtCustId = Utils.findRequiredViewAsType(source, R.id.txtCustId, "field 'txtCustId'", TextView.class);
    target.txtCustMeterId = Utils.findRequiredViewAsType(source, R.id.txtCustMeterId, "field 'txtCustMeterId'", TextView.class);
    target.txtBillingCycle = Utils.findRequiredViewAsType(source, R.id.txtBillingCycle, "field 'txtBillingCycle'", TextView.class);
    target.txtReadingDate = Utils.findRequiredViewAsType(source, R.id.txtReadingDate, "field 'txtReadingDate'", TextView.class);
    target.txtCurrentReading = Utils.findRequiredViewAsType(source, R.id.txtCurrentReading, "field 'txtCurrentReading'", TextView.class);
    target.txtPrevReading = Utils.findRequiredViewAsType(source, R.id.txtPrevReading, "field 'txtPrevReading'", TextView.class);
    target.txtBillGenerated = Utils.findRequiredViewAsType(source, R.id.txtBillGenerated, "field 'txtBillGenerated'", TextView.class);
    target.txtHouseClosed = Utils.findRequiredViewAsType(source, R.id.txtHouseClosed, "field 'txtHouseClosed'", TextView.class);
    target.imgPrintBill = Utils.findRequiredViewAsType(source, R.id.imgPrintBill, "field 'imgPrintBill'", ImageView.class);
    target.imgBilGenerate = Utils.findRequiredViewAsType(source, R.id.imgBilGenerate, "field 'imgBilGenerate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustName = null;
    target.txtCustId = null;
    target.txtCustMeterId = null;
    target.txtBillingCycle = null;
    target.txtReadingDate = null;
    target.txtCurrentReading = null;
    target.txtPrevReading = null;
    target.txtBillGenerated = null;
    target.txtHouseClosed = null;
    target.imgPrintBill = null;
    target.imgBilGenerate = null;
  }
}
