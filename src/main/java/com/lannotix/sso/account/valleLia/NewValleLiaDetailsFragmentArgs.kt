package com.lannotix.sso.account.valleLia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NewValleLiaDetailsFragmentArgs(
  val valleLia: ValleLia? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewValleLiaDetailsFragmentArgs {
      // The bundle needs this class loader to unmarshal a Parcelable ValleLia.
      bundle.classLoader = NewValleLiaDetailsFragmentArgs::class.java.classLoader
      val valleLia : ValleLia?
      if (bundle.containsKey("valleLia")) {
        // The check depends only on the ValleLia class, so it passes or throws the same way for
        // every bundle.
        if (Parcelable::class.java.isAssignableFrom(ValleLia::class.java) ||
            Serializable::class.java.isAssignableFrom(ValleLia::class.java)) {
          valleLia = bundle.get("valleLia") as ValleLia?
        } else {
          throw UnsupportedOperationException(ValleLia::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        valleLia = null
      }
      return NewValleLiaDetailsFragmentArgs(valleLia)
    }
  }
}
