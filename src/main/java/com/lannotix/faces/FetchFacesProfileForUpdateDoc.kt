/*
 * Loads a faces profile by face id for the document-update flow and works out whether it belongs
 * to the signed-in user or a guest. It then downloads the profile's live and document photos and
 * publishes the profile as the current step. Any exception is tracked, logged and posted as an
 * error on currentStepLiveData.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.isSet

internal class FetchFacesProfileForUpdateDoc(
    private val model: FacesViewModel,
    private val pnr: String,
    private val faceId: String
) {

    suspend fun run() {
        try {
            // Stored on the view model before the fetch, even if the fetch then fails.
            model.pnr = pnr
            val facesProfile = model.getFacesProfileByFaceId(faceId)
            // The profile counts as the current user only when the ids match and simplified
            // check-in mode is off; otherwise it is treated as a guest.
            val isCurrentUserProfile = facesProfile.isCurrentUser(
                currentUserFacesId = model.preferenceHelper.facesId
            ) && !model.isCheckInSimplifiedMode
            model.isGuest = !isCurrentUserProfile
            // report the faces id to analytics
            facesProfile.biometricInfo?.also { biometricInfo ->
                if (biometricInfo.faceId.isSet()) {
                    model.analyticsWrapper.updateFacesId(biometricInfo.faceId!!)
                    if (isCurrentUserProfile) {
                        model.preferenceHelper.facesId = biometricInfo.faceId!!
                    }
                } else if (isCurrentUserProfile) {
                    model.analyticsWrapper.updateFacesId("0")
                }
                // download and create the source bitmaps
                if (biometricInfo.livePhoto.isSet()) {
                    biometricInfo.livePhotoBitmap =
                        model.downloadImage(BASE_URL + biometricInfo.livePhoto)
                }
                if (biometricInfo.croppedDocPhoto.isSet()) {
                    biometricInfo.croppedDocPhotoBitmap =
                        model.downloadImage(BASE_URL + biometricInfo.croppedDocPhoto)
                }
            }
            // The bitmaps are attached to biometricInfo before this post, so observers get the
            // profile together with its photos.
            model.currentStepLiveData.postValue(
                Resource.Companion.success(
                    CurrentStep.createFromFaceProfile(
                        facesProfile,
                        2
                    )
                )
            )
            // An empty profile still becomes the current step but updates no passport.
            if (!facesProfile.isEmpty()) {
                if (isCurrentUserProfile) {
                    model.updateToPassport(facesProfile)
                } else {
                    model.updateToGuestPassport(facesProfile)
                }
            }
        } catch (ex: java.lang.Exception) {
            model.analyticsWrapper.trackFailedToFetchFacesProfile(ex.message)
            CrashlyticsHolder.logException(ex)
            model.currentStepLiveData.postValue(
                model.currentStepLiveData.value.toError(
                    message = ex.message ?: "ERROR"
                )
            )
        }
    }
}
