/*
 * Binds the side-by-side button layout to fields for its progress bar and two buttons. Only bind
 * is offered, not inflate, so the caller supplies an already inflated CardView root. bind looks up
 * four children in order and returns the binding only when every one is present, otherwise
 * reporting the first missing ID in a NullPointerException.
 */
package com.lannotix.phoenix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannotix.phoenix.R;
import com.lannotix.phoenix.components.ButtonView;

public final class PhoenixButtonSideBySideBinding implements ViewBinding {
   @NonNull
   public final CardView rootView;
   @NonNull
   public final ProgressBar allowProgress;
   @NonNull
   public final ButtonView btnAllow;
   @NonNull
   public final ButtonView btnDeny;

   public PhoenixButtonSideBySideBinding(@NonNull CardView rootView, @NonNull ProgressBar allowProgress, @NonNull ButtonView btnAllow, @NonNull ButtonView btnDeny) {
      this.rootView = rootView;
      this.allowProgress = allowProgress;
      this.btnAllow = btnAllow;
      this.btnDeny = btnDeny;
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PhoenixButtonSideBySideBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress so the exception names the first missing view.
      int id = R.id.allowProgress;
      ProgressBar allowProgress = ViewBindings.findChildViewById(rootView, id);
      if (allowProgress != null) {
         id = R.id.btnAllow;
         ButtonView btnAllow = ViewBindings.findChildViewById(rootView, id);
         if (btnAllow != null) {
            id = R.id.btnDeny;
            ButtonView btnDeny = ViewBindings.findChildViewById(rootView, id);
            if (btnDeny != null) {
               id = R.id.guideline;
               // The guideline must exist but is not kept in the binding.
               Guideline guideline = ViewBindings.findChildViewById(rootView, id);
               if (guideline != null) {
                  // The root is cast to CardView only after all lookups pass; another root type
                  // throws ClassCastException.
                  return new PhoenixButtonSideBySideBinding((CardView) rootView, allowProgress, btnAllow, btnDeny);
               }
            }
         }
      }

      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
