package com.lannotix.mobile

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lannotix.rn.RnUiUtils

/**
 * Null when detached or hosted by another activity.
 */
public fun Fragment.mainActivity(): MainActivity2? = this.activity as? MainActivity2

public fun Context.mainActivity(): MainActivity2? = this as? MainActivity2

public fun Context.showErrorMessage(@StringRes id: Int) {
  // The cast passes null for other Context types.
  RnUiUtils.showErrorMessage(this as? MainActivity2, getString(id))
}
