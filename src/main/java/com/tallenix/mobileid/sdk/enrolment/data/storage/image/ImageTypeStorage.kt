/*
 * Maps each stored image kind to a PNG path relative to the cache directory, grouped under
 * face_match or subject folders.
 */
package com.tallenix.mobileid.sdk.enrolment.data.storage.image

enum class ImageTypeStorage(val folderPath: String) {

    CANDIDATE("com.tallenix.mobileid.sdk.enrolment/face_match/candidate.png"),
    REFERENCE("com.tallenix.mobileid.sdk.enrolment/face_match/reference.png"),
    DOCUMENT_PHOTO("com.tallenix.mobileid.sdk.enrolment/subject/document_photo.png"),
    ENROLMENT_PHOTO("com.tallenix.mobileid.sdk.enrolment/subject/enrolment_photo.png")
}
