/*
 * Holds five views of the user search screen as final fields and offers inflate, which builds the
 * binding from fragment_search_user. inflate passes the default DataBindingComponent, so callers
 * need not supply one.
 */
package com.lannotix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/** The views of fragment_search_user that SearchUserFragment reads. */
public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final EpoxyRecyclerView channelRecyclerView;

  /**
   * Parameters follow the order in which the subclass hands over its slots 1 to 5.
   */
  public FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ImageView btnBack, EditText searchEditText, TextView tvNickname, EpoxyRecyclerView channelRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.searchEditText = searchEditText;
    this.tvNickname = tvNickname;
    this.channelRecyclerView = channelRecyclerView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root may be null when attachToRoot is false; inflateInternal inflates the layout and returns
    // its binding, typed as this class.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, com.lannotix.chat.R.layout.fragment_search_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
