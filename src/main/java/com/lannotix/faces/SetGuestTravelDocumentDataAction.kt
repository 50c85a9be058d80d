package com.lannotix.faces

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.applicationContext
import com.lannotix.faces.helper.DocData

/** Called when travel document data has been updated
 * Post back to FACES data in a modified state
 */
internal class SetGuestTravelDocumentDataAction(
    private val profile: FacesProfile?,
    private val model: FacesViewModel,
    private val data: DocData?,
    private val verified: Boolean?,
    private val confirmed: Boolean?
) {

    fun run() {
        // An explicitly passed profile takes priority over the current guest profile.
        val currentFacesProfile = profile ?: model.currentGuestFacesProfile.value?.data?.facesProfile
        val currentBiometricInfo = currentFacesProfile?.biometricInfo
        // Only portraitPhotoPath changes here; when data is null it becomes null.
        val newBiometricInfo = currentBiometricInfo?.copy(
            portraitPhotoPath = data?.portraitPhotoPath
        )
        // now for the rest of the info
        val newSolleBexInfo = data?.travelDocsInfo
        // This changes data's travelDocsInfo object itself, not a copy.
        newSolleBexInfo?.apply {
            // issuingCountry becomes null when there is no code or no country matches it
            issuingCountry = issuingCountryCode?.let {
                model.countriesRepository.getCountryBy3CharsCode(model.applicationContext, it)
            }?.name
        }

        val newPersonalInfo = data?.personalInfo

        // Without biometric info nothing is posted at all.
        if (currentBiometricInfo != null) {
            var newFacesProfile = currentFacesProfile?.copy(
                travelDocsInfo = newSolleBexInfo,
                personalInfo = newPersonalInfo,
                biometricInfo = newBiometricInfo
            )
            verified?.also {
                // A null verified leaves the copied flag unchanged.
                newFacesProfile?.verified = it
            }
            // Once confirmed, the downloaded bitmaps are dropped from the posted profile.
            if (confirmed == true) {
                newFacesProfile = newFacesProfile?.copy(
                    biometricInfo = newBiometricInfo?.copy(
                        livePhotoBitmap = null,
                        croppedDocPhotoBitmap = null
                    )
                )
            }
            // The !! below holds because non-null biometric info implies a non-null profile.
            model.solleBexFormStatusLiveData.postValue(
                SolleBexForm.fromFacesProfile(
                    newFacesProfile!!,
                    true,
                    model.iPreferenceHelper.facesId,
                    if (!model.isMultiPax) model.iPreferenceHelper.personalEmail else null
                )
            )
            model.currentGuestFacesProfile.postValue(
                Resource.success(
                    CurrentStep.createFromFaceProfile(
                        newFacesProfile
                    )
                )
            )
            // The guest profile is cleared only after the updated state has been posted.
            model.guestFacesProfile.postValue(null)
        }
    }
}
