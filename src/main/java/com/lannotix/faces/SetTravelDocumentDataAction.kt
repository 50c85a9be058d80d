/*
 * Merges scanned document data into a faces profile and publishes the result to the view model's
 * form-status and current-step LiveData, doing nothing when the profile has no biometric info.
 */
package com.lannotix.faces

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.applicationContext
import com.lannotix.faces.helper.DocData

/**
 * This action is used to set/update the biometric, travel doc, personal information (these values are posted to [FacesViewModel.currentStepLiveData])
 */
class SetTravelDocumentDataAction(
    private val initialProfile: FacesProfile?,
    private val model: FacesViewModel,
    private val data: DocData?,
    private val verified: Boolean?,
    private val biometricConfirmed: Boolean?
) {
    fun invoke() {
        // An explicit profile takes precedence; otherwise the profile held in the current step is
        // reused.
        val profile = initialProfile ?: model.currentStepLiveData.value?.data?.facesProfile
        val newBiometricInfo =
            profile?.biometricInfo?.copy(portraitPhotoPath = data?.portraitPhotoPath)
        // apply changes the DocData's own travelDocsInfo in place, setting issuingCountry to the
        // name found for the three-letter code, or null without code or match.
        val newTravelDocsInfo = data?.travelDocsInfo?.apply {
            issuingCountry = issuingCountryCode?.let {
                model.countriesRepository.getCountryBy3CharsCode(model.applicationContext, it)
            }?.name
        }
        val newPersonalInfo = data?.personalInfo
        // True only when the passport is not about to expire and NFC verification is true; a null
        // data gives false.
        val isNFCVerified = data?.isPassportAboutToExpire() != true && data?.isNFCVerified == true

        if (profile?.biometricInfo != null) {
            var facesProfile = profile.copy(
                travelDocsInfo = newTravelDocsInfo,
                personalInfo = newPersonalInfo,
                biometricInfo = newBiometricInfo,
                nfcVerified = isNFCVerified
            )
            verified?.let { facesProfile.verified = it }
            // Face scan and thumbnail are dropped once the biometric is confirmed, keeping the
            // portrait path.
            if (biometricConfirmed == true) {
                facesProfile = facesProfile.copy(
                    biometricInfo = newBiometricInfo?.copy(
                        faceScan = null, thumbnail = null
                    )
                )
            }

            model.solleBexFormStatusLiveData.postValue(
                SolleBexForm.fromFacesProfile(
                    facesProfile,
                    isComplete = true,
                    facesId = model.iPreferenceHelper.facesId
                )
            )
            model.currentStepLiveData.postValue(
                Resource.success(CurrentStep.createFromFaceProfile(facesProfile))
            )
        }
    }
}
