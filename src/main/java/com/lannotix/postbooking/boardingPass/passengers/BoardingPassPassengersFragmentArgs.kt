/*
 * Carries a segment and a page index between fragments as a Bundle, writing it with toBundle and
 * reading it with fromBundle under the keys "segment" and "position".
 */
package com.lannotix.postbooking.boardingPass.passengers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.postbooking.boardingPass.db.Segment
import java.io.Serializable

data class BoardingPassPassengersFragmentArgs(
        val segment: Segment,
        val position: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        // Parcelable is tested first, so a Segment implementing both interfaces is stored as
        // Parcelable; one implementing neither makes the call throw.
        if (Parcelable::class.java.isAssignableFrom(Segment::class.java)) {
            result.putParcelable("segment", this.segment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Segment::class.java)) {
            result.putSerializable("segment", this.segment as Serializable)
        } else {
            throw UnsupportedOperationException(Segment::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardingPassPassengersFragmentArgs {
            // Setting the class loader lets the bundle rebuild Segment from the app's own classes
            // when it is unparcelled.
            bundle.classLoader = BoardingPassPassengersFragmentArgs::class.java.classLoader
            val __position : Int
            // An absent position falls back to 0, the same default the constructor uses; toBundle
            // always writes it, so a round trip of Args(s, 2) keeps 2.
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }
            if (!bundle.containsKey("segment")) {
                throw IllegalArgumentException("Required argument \"segment\" is missing and does not have an android:defaultValue")
            }
            val __segment : Segment?
            if (Parcelable::class.java.isAssignableFrom(Segment::class.java) ||
                    Serializable::class.java.isAssignableFrom(Segment::class.java)) {
                // Segment is required: a missing key or a null value both throw
                // IllegalArgumentException rather than yielding an object.
                __segment = bundle.get("segment") as Segment?
                if (__segment == null) {
                    throw IllegalArgumentException("Argument \"segment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(Segment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return BoardingPassPassengersFragmentArgs(__segment, __position)
        }
    }
}
