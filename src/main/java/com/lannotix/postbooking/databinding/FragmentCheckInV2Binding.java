package com.lannotix.postbooking.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_check_in_v2.xml: the views that its screen reads.
 */
public abstract class FragmentCheckInV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView autoCheckInDesc;

  @NonNull
  public final TextView autoCheckInTime;

  public FragmentCheckInV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView autoCheckInDesc, TextView autoCheckInTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCheckInDesc = autoCheckInDesc;
    this.autoCheckInTime = autoCheckInTime;
  }
}
