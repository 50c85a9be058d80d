/*
 * Sends one window-insets callback to one of three handlers chosen by kind, and first and second
 * hold the objects that the branch casts back. Kind 1 and the default branch work the same way:
 * both place the toolbar below the top system inset and lift the bottom view above the bottom
 * inset plus a dimension resource. They differ only in which fragment supplies the resources.
 */
package com.calratia

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.lannotix.core.utils.setMargin
import com.lannotix.faces.R
import com.lannotix.faces.databinding.FragmentVerifiedBinding
import com.lannotix.faces.ui.VerifiedFragment
import com.lannotix.faces.ui.stepsGuest.VerifiedGuestFragment

/** Applies window insets in one of several ways, chosen by [kind]. */
class InsetsListener(
  val kind: Int, val first: Any?, val second: Any?
) : OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    return when (kind) {
      1 -> {
        (first as FragmentVerifiedBinding).apply {
          toolbar.setMargin(top = insets.systemWindowInsetTop)
          // getDimension returns a float, which toInt truncates before it is added to the integer
          // bottom inset.
          solleBex.setMargin(
            bottom = insets.systemWindowInsetBottom + (second as VerifiedFragment).resources.getDimension(
              R.dimen._8sdp
            )
              .toInt()
          )
        }
        // The listener returns a copy with the system window insets consumed, not the incoming
        // insets.
        insets.consumeSystemWindowInsets()
      }

      0 -> CalratiaModule.a(first as CalratiaModule, second as Activity, v, insets)

      else -> {
        (first as FragmentVerifiedBinding).apply {
          toolbar.setMargin(top = insets.systemWindowInsetTop)
          solleBex.setMargin(
            bottom = insets.systemWindowInsetBottom + (second as VerifiedGuestFragment).resources.getDimension(
              R.dimen._8sdp
            )
              .toInt()
          )
        }
        insets.consumeSystemWindowInsets()
      }
    }
  }
}
