/*
 * Holds the five optional strings that the QR code screen needs and rebuilds them from a
 * navigation Bundle. Each field is read only when its key is present, and a missing key becomes
 * null.
 */
package com.lannotix.postbooking.boardingPass

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoardingPassQRCodeFragmentV2Args(
    val gate: String?,
    val bagDropCloseTime: String?,
    val gateCloseTime: String?,
    val qrCodeUrl: String?,
    val qrCodeImageBase64: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : BoardingPassQRCodeFragmentV2Args {
            // The class loader is set on the bundle before any read.
            bundle.classLoader = BoardingPassQRCodeFragmentV2Args::class.java.classLoader
            // The containsKey checks mean a missing key gives null, and a key stored with a null
            // value also gives null.
            return BoardingPassQRCodeFragmentV2Args(
                if (bundle.containsKey("gate")) bundle.getString("gate") else null,
                if (bundle.containsKey("bagDropCloseTime")) bundle.getString("bagDropCloseTime") else null,
                if (bundle.containsKey("gateCloseTime")) bundle.getString("gateCloseTime") else null,
                if (bundle.containsKey("qrCodeUrl")) bundle.getString("qrCodeUrl") else null,
                if (bundle.containsKey("qrCodeImageBase64")) bundle.getString("qrCodeImageBase64") else null
            )
        }
    }
}
