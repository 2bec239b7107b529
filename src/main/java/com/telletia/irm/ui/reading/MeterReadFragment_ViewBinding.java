/*
 * Connects MeterReadFragment's view fields and click handlers to a layout. The constructor looks
 * up each view by resource ID, stores it on the fragment, and wires three clickable views to
 * fragment methods. Those three views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind nulls every bound fragment field and succeeds only once per
 * binding.
 */
package com.telletia.irm.ui.reading;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.irm.R;
import com.google.android.material.textfield.TextInputLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class MeterReadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private MeterReadFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own field for this view is
   * cleared separately.
   */
  private View txtCancelView;

  private View txtClearView;

  private View btnDirectionView;

  /**
   * Must run on the main thread with a source view that contains every ID below. A required view
   * that is missing or of another type makes the lookup throw, so the layout and the fields must
   * stay in step.
   */
  @UiThread
  public MeterReadFragment_ViewBinding(MeterReadFragment target, View source) {
    this.target = target;

    View view;
    target.flipLayout = Utils.findRequiredViewAsType(source, R.id.flipLayout, "field 'flipLayout'", EasyFlipView.class);
    target.btnGetDetail = Utils.findRequiredViewAsType(source, R.id.btnGetDetail, "field 'btnGetDetail'", Button.class);
    target.btn_Submit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btn_Submit'", Button.class);
    // Looked up once as a plain View so the same object can both fill the fragment field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'btnCancelSubmit'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // fast double tap calls btnCancelSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnCancelSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClear, "field 'txtClear' and method 'clearDetail'");
    target.txtClear = Utils.castView(view, R.id.txtClear, "field 'txtClear'", TextView.class);
    txtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearDetail();
      }
    });
    target.txtMeterId = Utils.findRequiredViewAsType(source, R.id.txtMeterId, "field 'txtMeterId'", EditText.class);
    target.in_layout_reading = Utils.findRequiredViewAsType(source, R.id.in_layout_reading, "field 'in_layout_reading'", TextInputLayout.class);
    target.readType = Utils.findRequiredViewAsType(source, R.id.readType, "field 'readType'", RadioGroup.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCustId = Utils.findRequiredViewAsType(source, R.id.txtCustId, "field 'txtCustId'", TextView.class);
    target.txtMeterNo = Utils.findRequiredViewAsType(source, R.id.txtMeterNo, "field 'txtMeterNo'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtBillCycle = Utils.findRequiredViewAsType(source, R.id.txtBillCycle, "field 'txtBillCycle'", TextView.class);
    target.txtPrevReading = Utils.findRequiredViewAsType(source, R.id.txtPrevReading, "field 'txtPrevReading'", TextView.class);
    target.edtEnterReading = Utils.findRequiredViewAsType(source, R.id.edtEnterReading, "field 'edtEnterReading'", EditText.class);
    target.switchHouse = Utils.findRequiredViewAsType(source, R.id.switchHouse, "field 'switchHouse'", Switch.class);
    target.rlMapPanel = Utils.findRequiredViewAsType(source, R.id.rlMapPanel, "field 'rlMapPanel'", RelativeLayout.class);
    target.llBtnPanel = Utils.findRequiredViewAsType(source, R.id.llBtnPanel, "field 'llBtnPanel'", LinearLayout.class);
    // The direction button has no fragment field; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'btnDirection'");
    btnDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDirection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterReadFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding counts as released from this point
    // on.
    this.target = null;

    target.flipLayout = null;
    target.btnGetDetail = null;
    target.btn_Submit = null;
    target.txtCancel = null;
    target.txtClear = null;
    target.txtMeterId = null;
    target.in_layout_reading = null;
    target.readType = null;
    target.txtName = null;
    target.txtCustId = null;
    target.txtMeterNo = null;
    target.txtAddress = null;
    target.txtBillCycle = null;
    target.txtPrevReading = null;
    target.edtEnterReading = null;
    target.switchHouse = null;
    target.rlMapPanel = null;
    target.llBtnPanel = null;

    // The listeners are removed so these views no longer call back into the fragment, and then the
    // view references are dropped.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtClearView.setOnClickListener(null);
    txtClearView = null;
    btnDirectionView.setOnClickListener(null);
    btnDirectionView = null;
  }
}
