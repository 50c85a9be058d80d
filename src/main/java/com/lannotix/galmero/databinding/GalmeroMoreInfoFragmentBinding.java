/*
 * Holds one typed reference, moreInfo, to the more-info page view, set once after ViewDataBinding
 * is initialised.
 */
package com.lannotix.galmero.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.phoenix.pages.GalmeRoMoreInfoView;

public abstract class GalmeroMoreInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GalmeRoMoreInfoView moreInfo;

  public GalmeroMoreInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GalmeRoMoreInfoView moreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreInfo = moreInfo;
  }
}
