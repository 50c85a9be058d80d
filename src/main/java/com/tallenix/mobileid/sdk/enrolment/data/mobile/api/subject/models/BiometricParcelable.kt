/*
 * Restores a Biometric from its parcelable form by reading the stored image back from internal
 * storage, re-encoding it as Base64 and then deleting the stored file. It is the return leg of
 * Biometric.toBiometricParcelable, which must have stored the image for the same source first.
 */
package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

import android.content.Context
import android.os.Parcelable

import com.tallenix.mobileid.core.utils.toBase64String
import com.tallenix.mobileid.sdk.enrolment.common.extensions.toByteArray
import com.tallenix.mobileid.sdk.enrolment.common.utils.deletePhotoInInternalStorage
import com.tallenix.mobileid.sdk.enrolment.common.utils.readPhotoFromInternalStorage

import kotlinx.parcelize.Parcelize

@Parcelize
data class BiometricParcelable(
    val source: BiometricSource,
    val data: String,
) : Parcelable {
    @Suppress("DEPRECATION")
    internal fun toBiometric(context: Context): Biometric {
        // Rebuilt from source with the same pattern Biometric uses, and the data field is not
        // read, so the two path formats must stay identical.
        val fileName =
            "mobile_id_photos_sdk_enrolment/mobile_id_subject_biometric.$source"
        val biometricJpeg =
            readPhotoFromInternalStorage(
                context,
                fileName
            )
        // Null when no photo could be read, and then the result carries an empty string.
        val data = biometricJpeg?.toByteArray()?.toBase64String()

        deletePhotoInInternalStorage(
            context,
            fileName
        )

        return Biometric(
            source,
            data ?: "",
        )
    }
}
