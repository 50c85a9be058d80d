/*
 * Exposes the views of a plan information item as fields and inflates the item_plan_information
 * layout. The constructor receives the views from the concrete binding in a fixed parameter order
 * and stores them in final fields. Both inflate paths go through ViewDataBinding.inflateInternal,
 * which creates the concrete binding registered for the layout and returns it cast to this type.
 */
package com.lannotix.teltezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public abstract class ItemPlanInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerAvailablePass;

  @NonNull
  public final ConstraintLayout containerExpanded;

  @NonNull
  public final AppCompatRadioButton ivRadioSelection;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final AppCompatTextView titlePlan;

  @NonNull
  public final AppCompatTextView tvAnnualPrice;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvFaq;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final View vDivider;

  /**
   * The concrete binding passes the views by position, so this parameter list and its argument
   * list must change together. Swapping two views of the same type still compiles but wires each
   * field to the wrong view.
   */
  public ItemPlanInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerAvailablePass, ConstraintLayout containerExpanded,
      AppCompatRadioButton ivRadioSelection, LinearLayout llTermsTnc, RecyclerView rvDescription,
      AppCompatTextView titlePlan, AppCompatTextView tvAnnualPrice, AppCompatTextView tvCurrency,
      AppCompatTextView tvFaq, AppCompatTextView tvPerYear,
      AppCompatTextView tvTermsAndConditions, View vDivider) {
    // _bindingComponent may be null when no default component is set, and it is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAvailablePass = containerAvailablePass;
    this.containerExpanded = containerExpanded;
    this.ivRadioSelection = ivRadioSelection;
    // Nothing in this binding sets an adapter or layout manager on this RecyclerView, so its
    // contents depend on code outside this class.
    this.rvDescription = rvDescription;
    this.titlePlan = titlePlan;
    this.tvAnnualPrice = tvAnnualPrice;
    this.tvCurrency = tvCurrency;
    this.tvFaq = tvFaq;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ItemPlanInformationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanInformationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the root view of the returned binding is not added to root, and
    // the caller must add it.
    return (ItemPlanInformationBinding)ViewDataBinding.inflateInternal(inflater, com.lannotix.teltezo.R.layout.item_plan_information, root, attachToRoot, component);
  }
}
