/*
 * Base binding of the order summary layout, holding its toolbar, summary list and total text, with
 * an inflate method that builds the binding.
 */
package com.lannotix.postbooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lannotix.postbooking.R;

/**
 * Binding of fragment_order_summary.xml: the views that its screen reads.
 */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final TextView totalTextView;

  /**
   * The concrete binding passes in each view once, and each is kept as a final field.
   */
  public FragmentOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView summaryRecyclerView, TextView totalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.summaryRecyclerView = summaryRecyclerView;
    this.totalTextView = totalTextView;
  }

  /**
   * Inflates fragment_order_summary through the data binding library with no binding component;
   * when attachToRoot is false, the new view is not added to root.
   */
  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentOrderSummaryBinding>inflateInternal(inflater, R.layout.fragment_order_summary, root, attachToRoot, null);
  }
}
