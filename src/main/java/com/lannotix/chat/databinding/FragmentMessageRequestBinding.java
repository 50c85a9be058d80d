/*
 * Holds three views as final fields, set once by the constructor from whatever the subclass
 * passes. Nothing here checks them, so the @NonNull marks rely on the subclass finding every view.
 */
package com.lannotix.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of fragment_message_request.xml, with the views MessageRequestFragment reads: the back button, the
 * decline-all button and the requests list.
 */
public abstract class FragmentMessageRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button declineAllBtn;

  @NonNull
  public final EpoxyRecyclerView requestRecyclerView;

  public FragmentMessageRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button declineAllBtn, EpoxyRecyclerView requestRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.declineAllBtn = declineAllBtn;
    this.requestRecyclerView = requestRecyclerView;
  }
}
