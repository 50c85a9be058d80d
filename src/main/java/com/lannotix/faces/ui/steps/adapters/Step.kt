/*
 * Describes one row of a step-by-step verification list: its on and off icons, optional title,
 * description and example image, and mutable display flags the adapter reads when binding. The
 * companion factories build the passport, selfie and verification steps from string and drawable
 * resources, and a blank placeholder row.
 */
package com.lannotix.faces.ui.steps.adapters

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.Keep
import com.lannotix.faces.R

@Keep
data class Step(
    val onIconId: Int,
    val offIconId: Int,
    val title: String? = null,
    val desc: String? = null,
    val exampleImageId: Int? = null,
    var expanded: Boolean = false,
    var done: Boolean = false,
    var qrUrl: Bitmap? = null,
    var isBlank: Boolean = false,
) {
    companion object {
        fun getPassportStep(resources: Resources, expanded: Boolean = false, done: Boolean = false): Step =
            Step(R.drawable.ic_passport_on, R.drawable.ic_passport_off, resources.getString(R.string.faces_step_scan_passport),
                resources.getString(R.string.faces_scan_passport_desc), R.drawable.ex_passport, expanded, done
            )

        fun getSelfieStep(resources: Resources, expanded: Boolean = false, done: Boolean = false): Step =
            Step(R.drawable.ic_step_camera_on, R.drawable.ic_step_camera_off, resources.getString(R.string.faces_take_a_selfie),
                resources.getString(R.string.faces_take_a_selfie_desc), R.drawable.ex_selfie, expanded, done
            )

        /**
         * Unlike the other two factories, no example image is passed here, so exampleImageId stays
         * null and only the QR bitmap carries extra content.
         */
        fun getVerificationStep(resources: Resources, expanded: Boolean = false,
                                                                                            done: Boolean = false,
                                                                                            qrUrl: Bitmap? = null): Step =
            Step(R.drawable.ic_qr_on, R.drawable.ic_qr_off, resources.getString(R.string.faces_step_verification),
                resources.getString(R.string.faces_verification_desc), qrUrl = qrUrl, expanded = expanded, done = done
            )

        /**
         * The empty strings and icons are never shown, because every view holder returns early
         * when isBlank is set.
         */
        fun getBlank(): Step = Step(R.drawable.ic_qr_on, R.drawable.ic_qr_off, "", "", isBlank = true)
    }
}
