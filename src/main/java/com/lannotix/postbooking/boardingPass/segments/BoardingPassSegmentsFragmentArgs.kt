/*
 * Reads and writes the segments fragment's single integer argument, type, through a Bundle under
 * the key "type".
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoardingPassSegmentsFragmentArgs(
    val type: Int
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("type", this.type)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardingPassSegmentsFragmentArgs {
            bundle.classLoader = BoardingPassSegmentsFragmentArgs::class.java.classLoader
            val __type : Int
            // A Bundle without the key yields type 0 rather than an error, so callers cannot tell
            // absent from zero.
            if (bundle.containsKey("type")) {
                __type = bundle.getInt("type")
            } else {
                __type = 0
            }
            return BoardingPassSegmentsFragmentArgs(__type)
        }
    }
}
