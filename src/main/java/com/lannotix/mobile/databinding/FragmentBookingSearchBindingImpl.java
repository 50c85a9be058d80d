/*
 * Looks up twenty-seven ids in a form layout rooted at a ScrollView, casts each slot to its view
 * type, and passes the views to the base constructor. The root gets no field of its own: its plain
 * tag is cleared, and then this binding is stored on it. There are no binding expressions or
 * observable fields, so the dirty flags only move between fully set, 0x1 after invalidateAll, and
 * zero after executeBindings.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotix.mobile.R;

public class FragmentBookingSearchBindingImpl extends FragmentBookingSearchBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers in this table are the bindings indices the constructor reads. They are not
    // the order of the base constructor's parameters.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.search_booking_label, 2);
    sViewsWithIds.put(R.id.booking_msg, 3);
    sViewsWithIds.put(R.id.search_radio_group_parent, 4);
    sViewsWithIds.put(R.id.radio_flight, 5);
    sViewsWithIds.put(R.id.radio_hotel, 6);
    sViewsWithIds.put(R.id.search_error_card, 7);
    sViewsWithIds.put(R.id.img_warning_icon, 8);
    sViewsWithIds.put(R.id.txt_error_msg, 9);
    sViewsWithIds.put(R.id.text_input_layout_booking_number, 10);
    sViewsWithIds.put(R.id.booking_num, 11);
    sViewsWithIds.put(R.id.text_input_layout_fam_name, 12);
    sViewsWithIds.put(R.id.fam_name, 13);
    sViewsWithIds.put(R.id.text_input_layout_email, 14);
    sViewsWithIds.put(R.id.email, 15);
    sViewsWithIds.put(R.id.search_booking_bttn, 16);
    sViewsWithIds.put(R.id.login_view, 17);
    sViewsWithIds.put(R.id.left_divider, 18);
    sViewsWithIds.put(R.id.or, 19);
    sViewsWithIds.put(R.id.right_divider, 20);
    sViewsWithIds.put(R.id.login_bttn, 21);
    sViewsWithIds.put(R.id.flight_msg, 22);
    sViewsWithIds.put(R.id.booking_steps_msg, 23);
    sViewsWithIds.put(R.id.steps_msg, 24);
    sViewsWithIds.put(R.id.hotel_msg, 25);
    sViewsWithIds.put(R.id.booking_steps_hotel_msg, 26);
    sViewsWithIds.put(R.id.steps_hotel_msg, 27);
  }

  public long mDirtyFlags = -1L;

  public FragmentBookingSearchBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 28 slots: 0 for the root ScrollView and 1 to 27 from the id table. Adding an
    // id means raising this count and extending the cast list below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  private FragmentBookingSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order. The first is bookingMsg from slot
    // 3, the second is bookingNumberInput from slot 11, and the last is errorMessage from slot 9.
    super(bindingComponent, root, 0
        , (com.lannotix.core.ui.views.FontableTextView) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[26]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[23]
        , (com.google.android.material.textfield.TextInputEditText) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.view.View) bindings[18]
        , (com.lannotix.layout.FontableButton) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
        , (android.view.View) bindings[20]
        , (com.lannotix.layout.FontableButton) bindings[16]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.RadioGroup) bindings[4]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[27]
        , (com.lannotix.core.ui.views.FontableTextView) bindings[24]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        , (com.lannotix.phoenix.widgets.ToolbarView) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flags under the same lock that invalidateAll and executeBindings use when they
      // write them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observed field can report a change.
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views here, so clearing the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
}
