/*
 * Carries face-matching data in four nullable string fields that are parcelled and mapped to JSON.
 * Three @Transient slots hold Bitmap and ByteString values that the JSON adapter never reads or
 * writes.
 */
package com.lannotix.faces

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.annotation.Keep
import com.lannotix.core.utils.isSet
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import okio.ByteString

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class BiometricInfo(
    val faceId: String? = null,
    val croppedDocPhoto: String? = null,
    val livePhoto: String? = null,
    val faceTemplate: String? = null,
    @Transient var livePhotoBitmap: Bitmap? = null,
    @Transient var croppedDocPhotoBitmap: Bitmap? = null,
    @Transient var faceTemplateByteString: ByteString? = null
) : Parcelable {

    /**
     * True only when isSet is false for all four string fields; the Bitmap and ByteString slots
     * are not consulted.
     */
    val isEmpty: Boolean
        get() = !faceId.isSet() && !croppedDocPhoto.isSet() && !livePhoto.isSet() && !faceTemplate.isSet()
}
