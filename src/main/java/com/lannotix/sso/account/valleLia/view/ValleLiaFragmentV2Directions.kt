package com.lannotix.sso.account.valleLia.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLia
import java.io.Serializable

abstract class ValleLiaFragmentV2Directions private constructor() {
  data class ActionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(
    public val valleLia: ValleLia?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_valleLiaFragmentV2_to_valleLiaDetailsFragmentV2

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if ValleLia is neither, the bundle has no
        // "valleLia" key. A null member is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(ValleLia::class.java)) {
          result.putParcelable("valleLia", this.valleLia as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValleLia::class.java)) {
          result.putSerializable("valleLia", this.valleLia as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * Accepts null, giving the details screen a null "valleLia" argument.
     */
    public fun actionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(valleLia: ValleLia?):
        NavDirections = ActionValleLiaFragmentV2ToValleLiaDetailsFragmentV2(valleLia)
  }
}
