package com.lannotix.sso.account.valleLia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.sso.R
import java.io.Serializable

abstract class ValleLiaFragmentDirections private constructor() {
  private data class ActionValleLiaFragmentToValleLiaDetailsFragment(
    val valleLia: ValleLia?
  ) : NavDirections {
    override val actionId: Int = R.id.action_valleLiaFragment_to_valleLiaDetailsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // "valleLia" must match the key the destination reads. If ValleLia is neither Parcelable
        // nor Serializable, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(ValleLia::class.java)) {
          // A null valleLia is still stored under the key.
          result.putParcelable("valleLia", this.valleLia as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ValleLia::class.java)) {
          result.putSerializable("valleLia", this.valleLia as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionValleLiaFragmentToValleLiaDetailsFragment(valleLia: ValleLia?): NavDirections =
        ActionValleLiaFragmentToValleLiaDetailsFragment(valleLia)
  }
}
