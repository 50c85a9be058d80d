package com.tallenix.mobileid.sdk.enrolment.data.mobile.api.subject.models

/**
 * Subject Token model.
 *
 * @param [qrCodeBase64] QR code image, in Base64 format.
 */
data class SubjectToken(
    val qrCodeBase64: String,
) {
    /**
     * Copies the Base64 string into the parcelable form unchanged.
     */
    internal fun toSubjectTokenParcelable(): SubjectTokenParcelable {
        return SubjectTokenParcelable(
            qrCodeBase64 = qrCodeBase64,
        )
    }
}
