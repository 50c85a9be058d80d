/*
 * Abstract binding for the mini app onboarding fragment, holding the button, description, image,
 * title and toolbar views as final fields plus a view model reference. setViewModel is left to the
 * subclass, which stores the model and schedules a rebind. getViewModel just returns that field,
 * null until set.
 */
package com.lannotix.miniapps.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.CropTopImageView;
import com.lannotix.miniapps.ui.naluri.MiniAppViewModel;

public abstract class FragmentNaluriMiniAppBinding extends ViewDataBinding {
  public final Button onBoardingButton;

  public final TextView onBoardingDescription;

  public final CropTopImageView miniAppsImage;

  public final AppCompatTextView onBoardingTitle;

  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; a null value clears the bound texts and title on the
   * next pass.
   */
  public MiniAppViewModel mViewModel;

  public FragmentNaluriMiniAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button onBoardingButton, TextView onBoardingDescription, CropTopImageView miniAppsImage,
      AppCompatTextView onBoardingTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingButton = onBoardingButton;
    this.onBoardingDescription = onBoardingDescription;
    this.miniAppsImage = miniAppsImage;
    this.onBoardingTitle = onBoardingTitle;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MiniAppViewModel viewModel);

  public MiniAppViewModel getViewModel() {
    return mViewModel;
  }
}
