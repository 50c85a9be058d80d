/*
 * Holds six views of the QR profile screen as final fields and offers inflate, which builds the
 * binding from fragment_profile_qr. inflate passes the default DataBindingComponent, so callers
 * need not supply one.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The views of fragment_profile_qr that GroupChatQrCodeFragment reads. */
public abstract class FragmentProfileQrBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout results;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Parameters follow the order in which the subclass hands over its slots 1 to 6.
   */
  public FragmentProfileQrBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ImageView btnBack, LinearLayout results, ImageView imageViewQrCode, TextView textViewLink, TextView textViewDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.results = results;
    this.imageViewQrCode = imageViewQrCode;
    this.textViewLink = textViewLink;
    this.textViewDescription = textViewDescription;
  }

  @NonNull
  public static FragmentProfileQrBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root may be null when attachToRoot is false; inflateInternal inflates the layout and returns
    // its binding, typed as this class.
    return ViewDataBinding.<FragmentProfileQrBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.fragment_profile_qr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
