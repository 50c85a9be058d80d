/*
 * Declares the binding for the activity_faces_main layout and exposes its feedback image view to
 * callers. The one-argument inflate passes the default binding component to the two-argument form.
 * That form inflates the layout through ViewDataBinding.inflateInternal, and the generated
 * subclass supplies the view references.
 */
package com.lannotix.faces.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lannotix.faces.R;

public abstract class ActivityFacesMainBinding extends ViewDataBinding {
  public final AppCompatImageView feedback;

  public ActivityFacesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView feedback, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
  }

  @NonNull
  public static ActivityFacesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFacesMainBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned tree is detached and the
    // caller must install it, for example as activity content.
    return ViewDataBinding.<ActivityFacesMainBinding>inflateInternal(inflater, R.layout.activity_faces_main, null, false, component);
  }
}
