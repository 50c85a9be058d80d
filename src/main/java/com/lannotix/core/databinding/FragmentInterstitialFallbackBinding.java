/*
 * Declares the typed view holder for the interstitial fallback layout: a toolbar, a failure
 * message and a download button, each kept in a final field set once in the constructor. The
 * static inflate methods build the holder from the layout resource through
 * ViewDataBinding.inflateInternal. A concrete subclass fills the fields from the inflated view
 * tree.
 */
package com.lannotix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentInterstitialFallbackBinding extends ViewDataBinding {
  public final Button buttonDownload;

  public final AppCompatTextView textDownloadFailed;

  public final Toolbar toolbar;

  public FragmentInterstitialFallbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDownload, Guideline guideline,
      AppCompatTextView textDownloadFailed, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDownload = buttonDownload;
    this.textDownloadFailed = textDownloadFailed;
    this.toolbar = toolbar;
  }

  /**
   * Passes the default component to the overload below.
   */
  @NonNull
  public static FragmentInterstitialFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInterstitialFallbackBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself, and the result is cast to this type.
    return (FragmentInterstitialFallbackBinding) ViewDataBinding.inflateInternal(inflater,
        com.lannotix.core.R.layout.fragment_interstitial_fallback, null, false, component);
  }
}
