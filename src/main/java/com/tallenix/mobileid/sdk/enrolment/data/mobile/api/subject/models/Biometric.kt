/*
 * Holds one subject biometric as a Base64 image string tagged with its source. It becomes
 * parcelable by writing the decoded image to internal storage, so that only the storage path has
 * to travel.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64

import com.tallenix.mobileid.sdk.enrolment.common.extensions.toBitmap
import com.tallenix.mobileid.sdk.enrolment.common.utils.storePhotoInInternalStorage

data class Biometric(
    val source: BiometricSource,
    val data: String,
) {
    /**
     * Decoded again from data on every read, with no caching. Data must be Base64 without line
     * breaks.
     */
    val biometricImage: Bitmap
        get() {
            return Base64.decode(data, Base64.NO_WRAP).toBitmap()
        }

    internal fun toBiometricParcelable(context: Context): BiometricParcelable {
        // The path depends only on source. For example, CAPTURED gives "...biometric.CAPTURED", so
        // two biometrics with the same source share one file and the later write wins.
        val fileName = "mobile_id_photos_sdk_enrolment/mobile_id_subject_biometric.$source"

        // The image is kept in internal storage; the parcelable only carries its path
        storePhotoInInternalStorage(
            context,
            biometricImage,
            fileName
        )

        return BiometricParcelable(
            source,
            fileName
        )
    }
}
