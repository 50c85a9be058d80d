package com.lannotix.faces

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.isSet
import kotlinx.coroutines.withContext

@Suppress("NestedBlockDepth")
internal suspend fun FacesViewModel.fetchFacesProfileBody(
    firstName: String?,
    lastName: String?,
    dob: String?,
    pnr: String?,
    mustVerify: Boolean
) {
    try {
        // Reset per-call state first so a previous fetch's PNR or multi-pax flag never carries
        // into this result.
        this.pnr = pnr
        isMultiPax = false
        // Stays null without a PNR, so the empty-profile branch and the skip option apply only
        // when a PNR is given.
        val isUserPassengerOfPnr =
            if (pnr != null) facesRepository.isUserPassenger(pnr)
            else null
        val facesProfile: FacesProfile = when {
            // First check if there are passenger details, so just try to fetch for the given passenger
            dob.isSet() &&
                    lastName.isSet() &&
                    firstName.isSet() &&
                    pnr.isSet() -> {
                val facesProfiles = getFacesProfileByPnr(pnr!!)
                // Set from the PNR's profile count, even when none of them matches the passenger.
                isMultiPax = facesProfiles.size > 1
                facesProfiles.find {
                    it.isSamePerson(dob, lastName, firstName)
                } ?: FacesProfile()
            }
            // User isn't a passenger of the PNR, so create an empty profile
            isUserPassengerOfPnr == false -> FacesProfile()

            // Otherwise fetch profile by userId
            else -> {
                // Get current user's userId
                val userId = SsoManager.getUserId()
                // If don't have userId, just create one empty face profile
                if (!userId.isSet()) FacesProfile()
                else {
                    // If have userId, just fetch face profile by the given userId
                    val value: FacesProfile = facesRepository.fetchFacesProfile(userId)
                    // Reset facesId if no faces profile (FACES reset)
                    if (value.isEmpty()) preferenceHelper.facesId = ""
                    value
                }
            }
        }
        // Check if displayed faces profile belongs to current user
        val isCurrentUserFacesProfile =
            facesProfile.isCurrentUser(currentUserFacesId = preferenceHelper.facesId) && !isCheckInSimplifiedMode

        // Applied after selection so an empty fallback profile also carries the PNR.
        if (pnr != null) facesProfile.pnr = pnr // Set PNR on faces profile model

        // A QR code is downloaded for a profile not yet verified (null counts as unverified); the
        // verification step shows it.
        if (facesProfile.qrCode.isSet() && facesProfile.isVerified != true) {
            facesProfile.qrCodeBitmap = downloadImage(BASE_URL + facesProfile.qrCode)
        }

        if (facesProfile.isVerified == true) preferenceHelper.facesIsVerified = true

        // Only an explicit false shows the toast, and only on the main dispatcher.
        if (mustVerify && facesProfile.isVerified == false) {
            withContext(DispatchersProvider.main) {
                showFacesCannotVerifyToast()
            }
        }

        // Analytics gets any face ID, but preferences store it only for the current user's own
        // profile.
        facesProfile.biometricInfo?.apply {
            if (faceId.isSet()) {
                analyticsWrapper.updateFacesId(faceId!!)
                if (isCurrentUserFacesProfile) preferenceHelper.facesId = faceId!!
            } else {
                if (isCurrentUserFacesProfile) analyticsWrapper.updateFacesId("0")
            }
            if (livePhoto.isSet()) livePhotoBitmap =
                downloadImage(BASE_URL + livePhoto)
            if (croppedDocPhoto.isSet()) croppedDocPhotoBitmap =
                downloadImage(BASE_URL + croppedDocPhoto)
        }
        facesProfile.solleBexInfo?.apply {
            issuingCountry =
                issuingCountryCode?.let {
                    countriesRepository.getCountryBy3CharsCode(applicationContext, it)?.name
                }
            nationality =
                nationalityCode?.let {
                    countriesRepository.getCountryBy3CharsCode(applicationContext, it)?.name
                }
        }
        if (isUserPassengerOfPnr != null && !isUserPassengerOfPnr) shouldShowSkip = true
        // Simplified check-in mode always makes this a guest profile, which is then also posted to
        // the guest stream.
        isGuest = !isCurrentUserFacesProfile
        val successEvent = Resource.success(
            CurrentStep.createFromFaceProfile(facesProfile)
        )
        currentStepLiveData.postValue(
            successEvent
        )
        if (isGuest) {
            currentGuestFacesProfile.postValue(successEvent)
        }
    } catch (e: Exception) {
        analyticsWrapper.trackFailedToFetchFacesProfile(e.message)
        CrashlyticsHolder.logException(e)
        val eventModel = currentStepLiveData.value
        currentStepLiveData.postValue(eventModel.toError(message = e.message ?: "ERROR"))
    }
}
