/*
 * Binds the subscriptions list layout and exposes its RecyclerView, its title text and its
 * ConstraintLayout root. inflate creates the tree from R.layout.phoenix_view_subscriptions,
 * optionally adds it to parent, and then calls bind. bind looks up both children in order and
 * throws, naming the ID, if either is absent.
 */
package com.lannotix.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.TextView;

public final class PhoenixViewSubscriptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSubscriptions;

  @NonNull
  public final TextView title;

  public PhoenixViewSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSubscriptions, @NonNull TextView title) {
    this.rootView = rootView;
    this.rvSubscriptions = rvSubscriptions;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoenixViewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, even when requested, so it is added at most once by the
    // addView below. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.phoenix_view_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoenixViewSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.rv_subscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout.
      return new PhoenixViewSubscriptionsBinding((ConstraintLayout) rootView, rvSubscriptions,
          title);
    }
    // For example, if title is missing, this resolves its ID to the resource name and the
    // exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
