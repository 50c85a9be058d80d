/*
 * Picks the enrolment step where a faces profile resumes, from the first stage whose data is
 * missing. It also carries the profile, an update flag and an error message for that step.
 * createFromFaceProfile checks one profile in the full order, while createFromFaceProfileList
 * applies a shorter check to each profile in a list. Passing a step to either skips the checks and
 * uses that step as given.
 */
package com.lannotix.faces

import androidx.annotation.Keep

import com.lannotix.core.utils.isSet

@Keep
data class CurrentStep(
        val step: Int,
        val facesProfile: FacesProfile,
        var isUpdated: Boolean = false
) {
    /** A message the step shows, such as the check-in error of a multi-pax scan. */
    var error: String? = null

    /** The file name of the profile's picture on the faces server: its live photo. */
    val profilePictureFileName: String? get() = facesProfile.biometricInfo?.livePhoto

    /**
     * These values match the codes chosen below: 4 is the face-matching step and 1 is the
     * live-photo step.
     */
    companion object {
        /** After a document is set: on to the face matching step. */
        const val step_removeBackground = 4
        /** Back to taking the selfie. */
        const val step_retakePhoto = 1

        /**
         * Checks run top to bottom and the first match wins, so a later stage is only reached once
         * every earlier one is done.
         */
        fun createFromFaceProfile(facesProfile: FacesProfile, step: Int? = null): CurrentStep {
            return if (step != null) {
                CurrentStep(step, facesProfile, false)
            } else {
                when {
                    !facesProfile.biometricInfo?.faceId.isSet() -> {
                        CurrentStep(0, facesProfile, false)
                    }
                    !facesProfile.biometricInfo?.livePhoto.isSet() -> {
                        CurrentStep(1, facesProfile, false)
                    }
                    // True when solleBexInfo is null or empty, because a null receiver makes the
                    // comparison null != false.
                    facesProfile.solleBexInfo?.isEmpty() != false -> {
                        // drop out of travel doc done
                        CurrentStep(2, facesProfile, false)
                    }
                    // A null isRFIDScanned counts as not scanned, so a missing template gives 3
                    // with null or false and 4 with true.
                    !facesProfile.biometricInfo?.faceTemplate.isSet() && (facesProfile.isRFIDScanned != true) -> {
                        // drop out of rfid chip reading
                        CurrentStep(3, facesProfile, false)
                    }
                    !facesProfile.biometricInfo?.faceTemplate.isSet() && (facesProfile.isRFIDScanned == true) -> {
                        // drop out of face matching
                        CurrentStep(4, facesProfile, false)
                    }
                    // Null and false both land on 5; only true reaches 6.
                    facesProfile.isVerified != true -> {
                        CurrentStep(5, facesProfile, false)
                    }
                    facesProfile.isVerified == true -> {
                        CurrentStep(6, facesProfile, false)
                    }
                    else -> CurrentStep(0, facesProfile, false)
                }
            }
        }

        /**
         * Unlike the single-profile version, this has no faceId or face-template check, and a null
         * isVerified falls to 0. For example, a profile with a live photo, non-empty solleBexInfo
         * and a null isVerified gets 0 here but 5 there.
         */
        fun createFromFaceProfileList(facesProfileList: List<FacesProfile>, step: Int? = null): List<CurrentStep> {
            val currentStepList = mutableListOf<CurrentStep>()
            for (facesProfile in facesProfileList) {
                if (step != null) {
                    currentStepList.add(CurrentStep(step, facesProfile))
                } else {
                    when {
                        !facesProfile.biometricInfo?.livePhoto.isSet() -> {
                            currentStepList.add(CurrentStep(1, facesProfile))
                        }
                        facesProfile.solleBexInfo?.isEmpty() != false -> {
                            currentStepList.add(CurrentStep(2, facesProfile))
                        }
                        facesProfile.isVerified == false -> {
                            currentStepList.add(CurrentStep(5, facesProfile))
                        }
                        facesProfile.isVerified == true -> {
                            currentStepList.add(CurrentStep(6, facesProfile))
                        }
                        else -> currentStepList.add(CurrentStep(0, facesProfile))
                    }
                }
            }
            return currentStepList
        }
    }
}
