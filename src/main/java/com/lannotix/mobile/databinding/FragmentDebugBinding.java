/*
 * Declares the abstract data-binding class for the debug screen. It holds public final references
 * to the screen's views and three nullable Boolean layout variables, and leaves the setters for
 * those variables to the generated subclass. FragmentDebugBindingImpl looks the views up in the
 * inflated layout and passes them into this constructor. Its setters each store a value and
 * schedule a rebind that shows or hides groups of these views. Callers reach views through the
 * fields and change screen state only through the three setters or setVariable.
 */
package com.lannotix.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableEditText;
import com.lannotix.core.ui.views.FontableTextView;

/**
 * Instances come from the subclass. The view fields are final, so each reference is fixed at
 * construction and stays valid for the binding's lifetime.
 */
public abstract class FragmentDebugBinding extends ViewDataBinding {
  /**
   * May be null. The subclass reads it through safeUnbox, so null acts as false and hides the
   * staging views on any rebind that covers this flag.
   */
  public Boolean mIsStagingServer;

  /**
   * Read only when mIsStagingServer unboxes to false, and then it alone decides whether
   * stagingOrProdDebugText is shown. Null counts as false.
   */
  public Boolean mIsProdDebug;

  /**
   * Null or false hides devBuildDivider, devBuildLabel and devBuildSwitch on the next rebind that
   * covers this flag.
   */
  public Boolean mIsDevBuild;

  public final FontableEditText brirazoSdkTestingEnvInput;

  public final View devBuildDivider;

  public final TextView clearAll;

  public final TextView stagingText15;

  public final TextView clearDevMode;

  public final TextView stagingText14;

  public final TextView stagingText13;

  public final TextView stagingText16;

  public final TextView stagingText17;

  public final TextView alwaysVisibleText18;

  public final FontableEditText debugAcmeUrlInput;

  public final FontableEditText debugAppVersionInput;

  public final FontableEditText debugDeviceIdInput;

  public final Spinner debugEnvironmentSpinner;

  public final FontableEditText debugFcmTokenInput;

  public final FontableEditText debugGeoIdInput;

  public final FontableTextView stagingHeader;

  public final LinearLayout stagingContainer;

  public final TextView deviceInfoLabel;

  public final ConstraintLayout stagingLayout;

  public final TextView stagingText11;

  public final TextView stagingText12;

  public final TextView stagingText8;

  public final FontableTextView devBuildLabel;

  public final FontableEditText settingsVersionInput;

  public final TextView stagingOrProdDebugText;

  public final SwitchCompat toggleFacesBypassSwitch;

  public final SwitchCompat devBuildSwitch;

  public final TextView alwaysVisibleText10;

  public final FontableTextView debugLogs;

  public final FontableTextView disableFaceMatchLabel;

  public final ImageView debugArrowGeoId;

  /**
   * Views arrive in the order the subclass casts them out of its bindings array. Swapping two
   * same-typed parameters, such as two TextViews, would still compile but attach the wrong views
   * to these fields. _localFieldCount is handed straight to ViewDataBinding.
   */
  public FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontableEditText brirazoSdkTestingEnvInput, ScrollView checkInScrollView, View devBuildDivider,
      TextView clearAll, TextView stagingText15, TextView clearDevMode, TextView stagingText14,
      TextView stagingText13, TextView stagingText16, TextView stagingText17,
      TextView alwaysVisibleText18, FontableEditText debugAcmeUrlInput,
      FontableEditText debugAdIdInput, FontableEditText debugAppVersionInput,
      ImageView debugArrowGeoId, FontableEditText debugDeviceIdInput,
      Spinner debugEnvironmentSpinner, FontableEditText debugFcmTokenInput,
      FontableEditText debugGeoIdInput, FontableTextView stagingHeader,
      LinearLayout stagingContainer, FontableTextView debugLogs, TextView deviceInfoLabel,
      FontableTextView disableFaceMatchLabel, ConstraintLayout stagingLayout,
      TextView stagingText11, TextView stagingText12, TextView stagingText8,
      FontableTextView devBuildLabel, FontableEditText settingsVersionInput,
      TextView stagingOrProdDebugText, SwitchCompat toggleFacesBypassSwitch,
      SwitchCompat devBuildSwitch, TextView alwaysVisibleText10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brirazoSdkTestingEnvInput = brirazoSdkTestingEnvInput;
    this.devBuildDivider = devBuildDivider;
    this.clearAll = clearAll;
    this.stagingText15 = stagingText15;
    this.clearDevMode = clearDevMode;
    this.stagingText14 = stagingText14;
    this.stagingText13 = stagingText13;
    this.stagingText16 = stagingText16;
    this.stagingText17 = stagingText17;
    this.alwaysVisibleText18 = alwaysVisibleText18;
    this.debugAcmeUrlInput = debugAcmeUrlInput;
    this.debugAppVersionInput = debugAppVersionInput;
    this.debugDeviceIdInput = debugDeviceIdInput;
    this.debugEnvironmentSpinner = debugEnvironmentSpinner;
    this.debugFcmTokenInput = debugFcmTokenInput;
    this.debugGeoIdInput = debugGeoIdInput;
    this.stagingHeader = stagingHeader;
    this.stagingContainer = stagingContainer;
    this.deviceInfoLabel = deviceInfoLabel;
    this.stagingLayout = stagingLayout;
    this.stagingText11 = stagingText11;
    this.stagingText12 = stagingText12;
    this.stagingText8 = stagingText8;
    this.devBuildLabel = devBuildLabel;
    this.settingsVersionInput = settingsVersionInput;
    this.stagingOrProdDebugText = stagingOrProdDebugText;
    this.toggleFacesBypassSwitch = toggleFacesBypassSwitch;
    this.devBuildSwitch = devBuildSwitch;
    this.alwaysVisibleText10 = alwaysVisibleText10;
    this.debugLogs = debugLogs;
    this.disableFaceMatchLabel = disableFaceMatchLabel;
    this.debugArrowGeoId = debugArrowGeoId;
  }

  /**
   * Implementations store the value, mark its dirty bit and schedule a rebind. Nothing on screen
   * changes until the bindings execute.
   */
  public abstract void setIsStagingServer(Boolean isStagingServer);

  /**
   * Drives only the three dev-build views.
   */
  public abstract void setIsDevBuild(Boolean isDevBuild);

  /**
   * Has a visible effect only when the staging flag is false.
   */
  public abstract void setIsProdDebug(Boolean isProdDebug);
}
