/*
 * Abstract binding for the interstitial fragment layout. It exposes a progress bar and a progress
 * text view. The static inflate methods inflate fragment_interstitial with no parent and return
 * the concrete binding.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentInterstitialBinding extends ViewDataBinding {
  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component on to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attach is false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentInterstitialBinding>inflateInternal(inflater, com.lannotix.core.R.layout.fragment_interstitial, null, false, component);
  }

  public final ProgressBar progressBar;

  public final AppCompatTextView progressText;

  /**
   * The subclass passes the mapped views in this order: progress bar, guideline, then progress
   * text. Only the progress bar and text are stored.
   */
  public FragmentInterstitialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Guideline guideline, AppCompatTextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
  }
}
