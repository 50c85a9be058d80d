// home part: the binding of discover_item (the data binding compiler's class, which this build has no compiler to make).
package com.lannotix.universalsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one discover_item layout, which exposes a single text view.
 */
public abstract class DiscoverItemBinding extends ViewDataBinding {
  /**
   * The only view callers reach directly; it is set once in the constructor.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView discoverText;

  /**
   * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it; the
   * subclass passes 0.
   */
  protected DiscoverItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView discoverText) {
    super(bindingComponent, root, localFieldCount);
    this.discoverText = discoverText;
  }

  /**
   * With a root and false, the item takes its parent's layout parameters without being added to
   * it.
   */
  @NonNull
  public static DiscoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.lannotix.universalsearch.R.layout.discover_item, root, attachToRoot);
  }

  @NonNull
  public static DiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a view already inflated from discover_item.
   */
  public static DiscoverItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
