/*
 * Runs the Faces biometric enrolment flow for the signed-in traveller and for guest travellers: it
 * fetches or creates a faces profile, links it to a booking PNR, applies scanned or typed travel
 * document data, uploads a selfie and deletes profiles. Most operations post a loading Resource,
 * run on the IO dispatcher in viewModelScope, and then post either a success Resource built with
 * CurrentStep.createFromFaceProfile or, from their CoroutineExceptionHandler, a fail Resource. The
 * main traveller's state lives in currentStepLiveData and the guest's in currentGuestFacesProfile.
 * The update methods read the profile from those values, so a fetch has to have posted a profile
 * first; otherwise the update fails or does nothing. The faces id kept in preferenceHelper is
 * shared across calls: fetches and selfie upload write it, deletion clears it, and later calls
 * read it.
 */
package com.lannotix.faces

import android.app.Application
import android.graphics.Bitmap
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getByteArray
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.faces.helper.DocData
import com.lannotix.faces.helper.FaceViewModelHelper
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.postbooking.checkin.CheckInRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FacesViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Koin's by inject() resolves each repository or helper lazily on first access, not when the
     * ViewModel is constructed.
     */
    val facesRepository: FacesRepository by inject()
    val countriesRepository: CountriesRepository by inject()
    val checkInRepository: CheckInRepository by inject()
    val preferenceHelper: IPreferenceHelper by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()

    companion object {
        // Category and action strings passed to analyticsWrapper.trackEvent when a verified
        // passport is autofilled in fetchFacesProfile.
        const val CATEGORY_FACES = "Faces"
        const val eventActionPassportAutofillAttempt = "passport_autofill_attempt"
    }

    /**
     * Whether the option to skip Faces is shown.
     */
    var shouldShowSkip: Boolean? = true
    /**
     * Starts as a loading Resource, so observers see loading before the first fetch posts
     * anything.
     */
    val currentStepLiveData = MutableLiveData<Resource<CurrentStep>>(Resource.loading())
    /**
     * Stays null until fetchFacesProfileCreatedByFaceId runs. That method treats any non-null
     * value as already loaded, and deleteGuestFaces posts null to allow a new fetch.
     */
    val guestFacesProfile = MutableLiveData<Resource<List<CurrentStep>>>()
    /**
     * Holds the guest traveller's current step. In this class it is written directly with
     * postValue, and no sources are added to it.
     */
    val currentGuestFacesProfile = MediatorLiveData<Resource<CurrentStep>>()
    val facesProfileByPnr = MutableLiveData<Resource<List<CurrentStep>>>(Resource.loading())

    val facesAssociatePnr = MutableLiveData<Resource<String>>()
    /**
     * The main traveller's consecutive error count, taken from ErrorException.faceErrorDetails
     * when a travel document or selfie call fails. It is reset to 0 by a successful selfie upload
     * and by deleteFaces.
     */
    var errorCount: Int = 0
    var guestErrorCount: Int = 0
    /**
     * The passport form state that updateProfileFromForm and updateGuestProfileFromForm read and
     * then repost with showReloadingFaces = false.
     */
    val solleBexFormStatusLiveData = MutableLiveData<SolleBexForm>()
    var isGuest = false
    /**
     * When true, a verified scan in setTravelDocumentData moves to the retake-photo step with a
     * check-in error message attached.
     */
    var isMultiPax = false
        set
    /**
     * fetchFacesProfileForUpdateDoc sets this to true and fetchFacesProfile sets it back to false.
     * Callers can only read it.
     */
    var isForUpdateSolleBex = false
        private set
    /**
     * isFromCheckIn and isCheckInSimplifiedMode are derived from this value on every read.
     */
    var comingFrom: String? = null
    /**
     * Set when a profile fetch raises one of the document exceptions, or by updateToPassport and
     * updateToGuestPassport. restoreVerifiedProfile reposts it and does not clear it.
     */
    private var pendingFacesProfile: FacesProfile? = null
    /**
     * Written inside the fetchFacesProfile coroutine, including with null when no PNR is passed.
     */
    var pnr: String? = null
    /**
     * Read once, on first access, from CoreManager's "email_suggestion" array and then cached. It
     * is null if asList yields null.
     */
    val emailSuggestions: List<String>? by lazy {
        CoreManager.getJsonArray("email_suggestion").asList()
    }


    val isFromCheckIn: Boolean get() {
        return FacesMainActivity.isFromCheckIn(comingFrom)
    }

    /**
     * Case-insensitive comparison, so any capitalisation of "Check-in guest details" counts. A
     * null comingFrom gives false.
     */
    val isCheckInSimplifiedMode: Boolean get() {
        return comingFrom.equals("Check-in guest details", ignoreCase = true)
    }

    /**
     * && binds tighter than ||, so the result is (flag on and the stored country listed) or ("ALL"
     * listed and GPS available). With the flag off, a list of ["ALL"] and GPS on, the result is
     * true. With the flag on, a list of ["ALL"], country "US" and GPS off, the result is false. A
     * missing list becomes empty and gives false.
     */
    fun facesEnabled(gpsAvailable: Boolean): Boolean {
        val isFlagEnabled = CoreManager.isFlagEnabled("android_new_faces_flow_enable_v2")
        val countryList =
            CoreManager.getJsonArray("faces_enable_country_list").asList<String>() ?: arrayListOf()
        val countryCode = preferenceHelper.countryCode
        return isFlagEnabled && countryList.contains(countryCode) ||
                countryList.contains("ALL") && gpsAvailable
    }

    /**
     * The guest version of setTravelDocumentData, writing to currentGuestFacesProfile. Compared
     * with that method, it does not resolve country names, save an unverified passport string or
     * switch to the retake-photo step for multi-pax.
     */
    fun setGuestTravelDocumentData(
        data: DocData?,
        isVerified: Boolean? = null,
        invalidSolleBex: Boolean? = null,
        currentFaceProfile: FacesProfile? = null,
    ) {
        // The loading state is posted right away on the caller's thread, before the coroutine
        // starts.
        currentGuestFacesProfile.postValue(currentGuestFacesProfile.value.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        currentGuestFacesProfile.postValue(throwable.toFailResource())
                        // Mirrors the server's consecutive error count. Any failure that is not an
                        // ErrorException resets it to 0. This handler writes guestErrorCount.
                        guestErrorCount =
                            if (throwable is ErrorException) {
                                throwable.faceErrorDetails?.consecutiveErrorCount ?: 0
                            } else {
                                0
                            }
                    },
        ) {
            // An explicitly passed profile takes precedence. Otherwise the profile is taken from
            // the current guest value when the coroutine runs.
            val currentProfile: FacesProfile? =
                if (currentFaceProfile == null) {
                    currentGuestFacesProfile.value?.data?.facesProfile
                } else {
                    currentFaceProfile
                }

            // Only a verified scan is uploaded. data and its portraitPhotoPath must then be
            // non-null, or the !! throws into the handler as a failure.
            if (isVerified != null && isVerified) {
                facesRepository.postTravelDocument(
                    currentProfile?.biometricInfo?.faceId,
                    data!!.mrz,
                    data.portraitPhotoPath!!
                )
            }


            // copy keeps the other fields of the existing travel doc. With no existing
            // solleBexInfo, this stays null.
            var solleBex = currentProfile?.solleBexInfo?.copy(
                documentNo = data?.docNumber,
                expiryDate = data?.travelDocsInfo?.expiryDate,
                issuingCountryCode = data?.issuingCountryCode,
                nationalityCode = data?.nationalityCode,
            )

            // An invalid document replaces the travel doc entirely with scan values,
            // dropping any other stored fields.
            if (invalidSolleBex == true) {
                solleBex =
                    TravelDocsInfo(
                        documentNo = data?.docNumber,
                        expiryDate = data?.travelDocsInfo?.expiryDate,
                        issuingCountryCode = data?.issuingCountryCode,
                        nationalityCode = data?.nationalityCode,
                    )
            }

            // Any isVerified other than true, including null, marks the profile "UNVERIFIED".
            val updatedFacesProfile =
                currentProfile?.copy(
                    passportStatus = if (isVerified == true) "VERIFIED" else "UNVERIFIED",
                    solleBexInfo = solleBex,
                )

            // With no profile available, the !! throws into the handler, which posts a fail
            // Resource and resets guestErrorCount to 0. A success always lands on the
            // remove-background step.
            val currentStep =
                CurrentStep.createFromFaceProfile(
                    updatedFacesProfile!!,
                    CurrentStep.step_removeBackground
                )
            currentGuestFacesProfile.postValue(Resource.success(currentStep))
        }
    }

    /**
     * Applies scanned travel document data to the main traveller's profile: it optionally uploads
     * a verified scan, merges or replaces the travel doc, resolves country names and posts the
     * next step to currentStepLiveData.
     */
    fun setTravelDocumentData(
        data: DocData?,
        isVerified: Boolean? = null,
        invalidSolleBex: Boolean? = null,
        currentFaceProfile: FacesProfile? = null,
    ) {
        currentStepLiveData.postValue(currentStepLiveData.value.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        currentStepLiveData.postValue(throwable.toFailResource())
                        // Same counting as the guest handler, but it writes errorCount. A
                        // non-ErrorException failure, such as a !! on missing data, sets it to 0.
                        errorCount =
                            if (throwable is ErrorException) {
                                throwable.faceErrorDetails?.consecutiveErrorCount ?: 0
                            } else {
                                0
                            }
                    },
        ) {
            // An explicitly passed profile takes precedence over the value held in
            // currentStepLiveData at the time the coroutine runs.
            val currentProfile: FacesProfile? =
                if (currentFaceProfile == null) {
                    currentStepLiveData.value?.data?.facesProfile
                } else {
                    currentFaceProfile
                }

            // The upload happens before any local change. If it throws, nothing below runs, and
            // only the fail Resource and errorCount are updated.
            if (isVerified != null && isVerified) {
                facesRepository.postTravelDocument(
                    currentProfile?.biometricInfo?.faceId,
                    data!!.mrz,
                    data.portraitPhotoPath!!
                )
            }


            // Scan fields overwrite those of the stored travel doc, and its other fields are kept.
            // If the profile has no solleBexInfo, this stays null.
            var solleBex = currentProfile?.solleBexInfo?.copy(
                documentNo = data?.docNumber,
                expiryDate = data?.travelDocsInfo?.expiryDate,
                issuingCountryCode = data?.issuingCountryCode,
                nationalityCode = data?.nationalityCode,
            )

            // This branch skips both the pending passport string and the country name lookup, so
            // issuingCountry and nationality stay unset.
            if (invalidSolleBex == true) {
                solleBex =
                    TravelDocsInfo(
                        documentNo = data?.docNumber,
                        expiryDate = data?.travelDocsInfo?.expiryDate,
                        issuingCountryCode = data?.issuingCountryCode,
                        nationalityCode = data?.nationalityCode,
                    )
            } else {
                // An explicit false, not null, stores the scan data in preferences as the pending
                // passport string.
                if (isVerified == false) {
                    preferenceHelper.setUpdatingPassportString(data)
                }
                // Each 3-letter code is mapped to a country name. A null code or a code the
                // repository does not find leaves the name null.
                solleBex =
                    solleBex?.copy(
                        issuingCountry =
                        solleBex.issuingCountryCode?.let {
                            countriesRepository.getCountryBy3CharsCode(getApplicationContext(), it)
                        }?.name,
                        nationality =
                        solleBex.nationalityCode?.let {
                            countriesRepository.getCountryBy3CharsCode(getApplicationContext(), it)
                        }?.name,
                    )
            }

            val updatedFacesProfile =
                currentProfile?.copy(
                    passportStatus = if (isVerified == true) "VERIFIED" else "UNVERIFIED",
                    solleBexInfo = solleBex,
                )

            // The default next step is remove-background. It is replaced only for a verified scan
            // in multi-pax mode.
            var currentStep =
                CurrentStep.createFromFaceProfile(
                    updatedFacesProfile!!,
                    CurrentStep.step_removeBackground
                )
            // For multi-pax, the verified passenger goes to the retake-photo step. The cropped
            // document photo is downloaded into the profile's biometricInfo so the screen can show
            // it.
            if (isVerified == true && isMultiPax) {
                currentStep =
                    CurrentStep.createFromFaceProfile(
                        updatedFacesProfile,
                        CurrentStep.step_retakePhoto
                    )
                // Only the second element of the check-in error messages, fetched in the active
                // Faces language, is used as the step's error.
                val triple =
                    checkInRepository.getCheckInErrorMessages(
                        preferenceHelper.getFacesActiveLang()
                    )
                val error = triple.second
                // The image URL is BASE_URL followed by the stored relative path.
                val cropped = "$BASE_URL${updatedFacesProfile.biometricInfo?.croppedDocPhoto}"
                updatedFacesProfile.biometricInfo?.croppedDocPhotoBitmap =
                    downloadImage(cropped)
                currentStep.error = error
            }
            // Posts the step built above, which is either remove-background or, for a verified
            // multi-pax scan, retake-photo.
            currentStepLiveData.postValue(Resource.success(currentStep))
        }
    }

    fun setEmailOfActor(email: String?) {}

    /**
     * Suspends directly on the repository and posts nothing to LiveData. The caller's coroutine
     * context applies.
     */
    suspend fun getFacesProfileByPnr(pnr: String): List<FacesProfile> =
        facesRepository.getFacesProfileByPnr(pnr)

    suspend fun getFacesProfileByFaceId(faceId: String) =
        facesRepository.getFacesProfileByFaceId(faceId)

    /**
     * Loads the main traveller's profile. It first checks the check-in attempt limit (901), then
     * uses the stored faces id or creates one by associating the PNR (900), gets a token, fetches
     * the profile and screens it for document problems. The outcome is posted to
     * currentStepLiveData.
     */
    fun fetchFacesProfile(
        checkVerified: Boolean = false,
        pnrNumber: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        dob: String? = null
    ) {
        // Marks the normal flow, as opposed to the update-document flow started by
        // fetchFacesProfileForUpdateDoc.
        isForUpdateSolleBex = false
        currentStepLiveData.postValue(currentStepLiveData.value.toLoading())
        // The 900 and 901 paths post their own fail Resource before throwing; any other failure
        // is posted as a fail Resource by the handler.
        var failurePosted = false
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        if (!failurePosted) currentStepLiveData.postValue(throwable.toFailResource())
                    },
        ) {
            // The ViewModel-level pnr is overwritten with the argument, so a call without a PNR
            // clears it.
            pnr = pnrNumber
            val facesId = preferenceHelper.facesId
            val bfTenantUserId = SsoManager.getUserId()
            // The current PNR in preferences is only replaced when one is given. A null argument
            // keeps the stored PNR.
            if (pnrNumber != null)
                preferenceHelper.setFacesCurrentPnr(pnrNumber)
            // If the server reports an unsuccessful attempt, nothing else is fetched and the 901
            // fail path below is taken.
            val hasUnsuccessfulAttempt =
                facesRepository.hasUnsuccessfulAttempt(
                    pnr = pnrNumber,
                    firstName = firstName,
                    lastName = lastName,
                    bfTenantUserId = bfTenantUserId
                )

            if (!hasUnsuccessfulAttempt) {
                // An existing faces id lets the flow try the token first. An empty id sends it to
                // the branch that creates one through associatePnr.
                if (facesId.isNotEmpty()) {
                    var userToken: String?
                    var userId: String
                    // If the stored id yields no token, the PNR is associated again, which may
                    // hand back a new faces id. The token is then fetched once more with the user
                    // id re-read; a second empty token throws "User Not Found", which the handler
                    // posts as a fail Resource.
                    try {
                        userToken = facesRepository.getOrRefreshFacesToken(bfTenantUserId)
                        if (userToken.isNullOrEmpty())
                            throw Throwable("UserToken Not Set")
                        userId = bfTenantUserId
                    } catch (_: Throwable) {
                        val faceId =
                            facesRepository.associatePnr(
                                pnrNumber?.extractIataCode(),
                                facesId,
                                bfTenantUserId
                            )
                        if (faceId != null)
                            preferenceHelper.facesId = faceId
                        userId = SsoManager.getUserId()
                        userToken = facesRepository.getOrRefreshFacesToken(userId)
                        if (userToken.isNullOrEmpty())
                            throw Exception("User Not Found")
                    }
                    // Document problems are thrown as typed exceptions and rethrown to the
                    // handler, which posts them as a fail Resource, with the profile kept in
                    // pendingFacesProfile. Any other failure to fetch gives null, and the flow
                    // then posts an empty placeholder step.
                    val facesProfile: FacesProfile? =
                        try {
                            val ret = facesRepository.getProfileByUserId(userId, userToken)

                            // The exit-row passport check runs first, so a profile that fails both
                            // checks raises FacesDocIOEException rather than a DociException.
                            if (checkIsDociOE(
                                    ret,
                                    preferenceHelper.getShowExitRow(),
                                    preferenceHelper.getEnforceExitRowPassport()
                                )
                            ) {
                                pendingFacesProfile = ret
                                throw FacesDocIOEException(
                                    data = null,
                                    ret = ret,
                                    docIOEOrderFeatureFlag = null
                                )
                            }

                            if (checkIsDociException(
                                    ret,
                                    preferenceHelper.isEnableDociEnforcement()
                                )
                            ) {
                                pendingFacesProfile = ret
                                // A profile with a non-empty warnings list raises
                                // DociWarningException. Otherwise a plain DociException is raised.
                                val hasWarning = ret?.warnings?.isNotEmpty() == true
                                throw if (hasWarning)
                                    DociWarningException(
                                        data = null,
                                        ret = ret,
                                        disableDociEnforcement = preferenceHelper.isEnableDociEnforcement()
                                    )
                                else
                                    DociException(
                                        data = null,
                                        ret = ret,
                                        disableDociEnforcement = preferenceHelper.isEnableDociEnforcement()
                                    )
                            }
                            ret
                        } catch (e: Throwable) {
                            // Only these exception types reach the handler. Errors from
                            // getProfileByUserId of any other type, including network failures,
                            // are swallowed into null.
                            if (e is FacesDocISException || e is DociException || e is DociWarningException || e is FacesDocIOEException) {
                                throw e
                            }
                            null
                        }
                    val currentStep = facesProfile?.let {
                        CurrentStep.createFromFaceProfile(
                            it
                        )
                    }
                    // The stored faces id is refreshed from the fetched profile, and becomes an
                    // empty string if the profile carries no faceId.
                    if (facesProfile != null)
                        preferenceHelper.facesId = facesProfile.biometricInfo?.faceId.orEmpty()
                    // The autofill event is tracked and the verified flag stored only when the
                    // caller asked for the check and the profile is verified. The event label is
                    // the step number as a string.
                    if (checkVerified && facesProfile?.isVerified == true) {
                        analyticsWrapper.trackEvent(
                            screenName = null,
                            category = CATEGORY_FACES,
                            action = eventActionPassportAutofillAttempt,
                            label = currentStep?.step.toString(),
                            flightInfo = null
                        )
                        preferenceHelper.facesIsVerified = true
                    }
                    // CurrentStep(-1, FacesProfile()) is the placeholder posted when no profile
                    // could be loaded.
                    currentStepLiveData.postValue(
                        Resource.success(currentStep ?: CurrentStep(-1, FacesProfile()))
                    )
                } else {
                    // With no stored faces id, associatePnr has to produce one before any token or
                    // profile can be fetched.
                    val userToken: String?
                    val userId: String

                    val facesIdCreatedForPnr =
                        facesRepository.associatePnr(
                            pnrNumber?.extractIataCode(),
                            facesId,
                            bfTenantUserId
                        )
                    // A null id from associatePnr posts the 900 fail itself and then throws to end
                    // the coroutine.
                    if (facesIdCreatedForPnr == null) {
                        currentStepLiveData.postValue(
                            Resource.fail(
                                ErrorException(
                                    responseCode = 900,
                                    message = "",
                                    errors = null
                                )
                            )
                        )
                        // Set before the throw so that the handler, which checks this flag, leaves
                        // the 900 fail Resource in place.
                        failurePosted = true
                        throw Exception("Associated Pnr Failed for $pnrNumber")
                    }
                    preferenceHelper.facesId = facesIdCreatedForPnr
                    userId = SsoManager.getUserId()
                    userToken = facesRepository.getOrRefreshFacesToken(userId)
                    if (userToken.isNullOrEmpty())
                        throw Exception("User Not Found")
                    val facesProfile: FacesProfile? =
                        try {
                            val ret =
                                facesRepository.getProfileByUserId(userId, userToken)

                            // Unlike the first branch, this branch has no warning variant: a
                            // DociException is thrown whether or not the profile has warnings.
                            if (checkIsDociOE(
                                    ret,
                                    preferenceHelper.getShowExitRow(),
                                    preferenceHelper.getEnforceExitRowPassport()
                                )
                            ) {
                                pendingFacesProfile = ret
                                throw FacesDocIOEException(
                                    data = null,
                                    ret = ret,
                                    docIOEOrderFeatureFlag = null
                                )
                            }

                            if (checkIsDociException(
                                    ret,
                                    preferenceHelper.isEnableDociEnforcement()
                                )
                            ) {
                                pendingFacesProfile = ret
                                throw DociException(
                                    data = null,
                                    ret = ret,
                                    disableDociEnforcement = preferenceHelper.isEnableDociEnforcement()
                                )
                            }
                            ret
                        } catch (e: Throwable) {
                            // Only DociException and FacesDocIOEException pass through here, and
                            // any other failure gives null.
                            if (e is DociException || e is FacesDocIOEException) {
                                throw e
                            }
                            null
                        }
                    val currentStep =
                        facesProfile?.let {
                            CurrentStep.createFromFaceProfile(
                                it
                            )
                        }
                    // The faces id is not re-read from the profile here, because the id from
                    // associatePnr was already stored above.
                    if (checkVerified && facesProfile?.isVerified == true) {
                        analyticsWrapper.trackEvent(
                            screenName = null,
                            category = CATEGORY_FACES,
                            action = eventActionPassportAutofillAttempt,
                            label = currentStep?.step.toString(),
                            flightInfo = null
                        )
                        preferenceHelper.facesIsVerified = true
                    }

                    currentStepLiveData.postValue(
                        Resource.success(currentStep ?: CurrentStep(-1, FacesProfile()))
                    )
                }
            } else {
                // The 901 fail is posted directly, and the throw below only ends the coroutine.
                currentStepLiveData.postValue(
                    Resource.fail(
                        ErrorException(
                            responseCode = 901,
                            message = "Check In Faces exceed Unsuccessful Attempts",
                            data = null
                        )
                    )
                )
                failurePosted = true
                throw Exception("Check In Faces exceed Unsuccessful Attempts")
            }

        }
    }

    /**
     * Loads the profile for the update-document flow. Without a PNR it uses the signed-in user's
     * token directly. With a PNR it first associates the given faces id, and a null result posts
     * the 900 fail.
     */
    fun fetchFacesProfileForUpdateDoc(
        facesId: String,
        pnrNumber: String?,
    ) {
        // Stays true until fetchFacesProfile runs again.
        isForUpdateSolleBex = true
        currentStepLiveData.postValue(currentStepLiveData.value.toLoading())
        var failurePosted = false
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        if (!failurePosted) currentStepLiveData.postValue(throwable.toFailResource())
                    },
        ) {
            val faceId = facesId
            // This path has no empty-token check and no document checks. Any exception from the
            // token or profile call is posted by the handler instead of being swallowed into null.
            if (pnrNumber.isNullOrEmpty()) {
                val userId = SsoManager.getUserId()
                val userToken = facesRepository.getOrRefreshFacesToken(userId)

                val facesProfile = facesRepository.getProfileByUserId(userId, userToken)

                val currentStep = facesProfile?.let { CurrentStep.createFromFaceProfile(it) }
                if (facesProfile != null) preferenceHelper.facesId = facesProfile.biometricInfo?.faceId.orEmpty()
                currentStepLiveData.postValue(
                    Resource.success(currentStep ?: CurrentStep(-1, FacesProfile()))
                )
            } else {
                // The passed facesId is associated with the PNR, and the stored preference id is
                // not used.
                val facesIdCreatedForPnr =
                    facesRepository.associatePnr(
                        pnrNumber.extractIataCode(),
                        faceId,
                        SsoManager.getUserId()
                    )
                if (facesIdCreatedForPnr == null) {
                    currentStepLiveData.postValue(
                        Resource.fail(
                            ErrorException(
                                responseCode = 900,
                                message = "",
                                errors = null
                            )
                        )
                    )
                    failurePosted = true
                    throw Exception("Associated Pnr Failed for $pnrNumber")
                }
                preferenceHelper.facesId = facesIdCreatedForPnr
                val userId = SsoManager.getUserId()
                val userToken = facesRepository.getOrRefreshFacesToken(userId)
                if (userToken.isNullOrEmpty())
                    throw Exception("User Not Found")
                val facesProfile = facesRepository.getProfileByUserId(userId, userToken)
                val currentStep =
                    facesProfile?.let { CurrentStep.createFromFaceProfile(it) }

                currentStepLiveData.postValue(
                    Resource.success(currentStep ?: CurrentStep(-1, FacesProfile()))
                )
            }
        }
    }

    /**
     * Loads every profile created under the stored faces id, typically for guests. It downloads
     * their photos and QR codes, resolves country names and posts the list to guestFacesProfile.
     */
    fun fetchFacesProfileCreatedByFaceId() {
        // Any non-null value stops the call, including a pending loading Resource or an earlier
        // fail Resource.
        if (guestFacesProfile.value != null) {
            // Already loaded; skip fetching and downloading the images again
            return
        }
        guestFacesProfile.postValue(guestFacesProfile.value.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        guestFacesProfile.postValue(throwable.toFailResource())
                    },
        ) {
            val facesId = preferenceHelper.facesId
            val facesProfiles =
                facesRepository.getFacesProfileCreatedByFaceId(facesId)

            // Each profile is changed in place. Its images are downloaded one after another, and
            // each download also fetches a token through downloadImage.
            facesProfiles.forEach { facesProfile ->
                facesProfile.biometricInfo?.run {
                    if (livePhoto.isSet()) {
                        livePhotoBitmap = downloadImage("$BASE_URL$livePhoto")
                    }
                    if (croppedDocPhoto.isSet()) {
                        croppedDocPhotoBitmap = downloadImage("$BASE_URL$croppedDocPhoto")
                    }
                }
                // Country names come from the 3-letter codes. A null or unknown code leaves the
                // name null.
                facesProfile.solleBexInfo?.run {
                    issuingCountry =
                        issuingCountryCode?.let {
                            countriesRepository
                                .getCountryBy3CharsCode(getApplicationContext(), it)
                        }?.name
                    nationality =
                        nationalityCode?.let {
                            countriesRepository
                                .getCountryBy3CharsCode(getApplicationContext(), it)
                        }?.name
                }

                // The QR image is downloaded only for profiles that have a QR code and are not
                // verified.
                if (facesProfile.qrCode.isSet() && facesProfile.isVerified != true) {
                    facesProfile.qrCodeBitmap = downloadImage("$BASE_URL${facesProfile.qrCode}")
                }
            }
            // All profiles are converted with createFromFaceProfileList and posted together once
            // every download has finished. A failure in any single download posts a fail Resource
            // for the whole list.
            guestFacesProfile.postValue(
                guestFacesProfile.value.toSuccess(CurrentStep.createFromFaceProfileList(facesProfiles))
            )
        }
    }

    /**
     * Downloads an image with a Bearer token refreshed for the signed-in user and the repository's
     * timeout. The result is whatever CoreUtils.downloadImageBitmap returns for the URL.
     */
    suspend fun downloadImage(url: String): Bitmap? {
        val userToken =
            facesRepository.getOrRefreshFacesToken(SsoManager.getUserId())
        return CoreUtils.downloadImageBitmap(
            getApplicationContext(),
            url,
            mapOf("Authorization" to "Bearer $userToken"),
            facesRepository.timeout,
        )
    }

    /**
     * Deletes the main traveller's profile on the server and then clears the local faces state. If
     * the delete throws, the local id and flags are left unchanged and a fail Resource is posted.
     */
    fun deleteFaces() {
        currentStepLiveData.postValue(currentStepLiveData.value?.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        currentStepLiveData.postValue((throwable.toFailResource()))
                    },
        ) {
            // forceDelete = true is passed to the repository for the deletion.
            facesRepository.deleteFacesProfile(
                preferenceHelper.facesId,
                forceDelete = true
            )
            // The preference id becomes empty, so the next fetchFacesProfile takes the
            // associatePnr branch and uploadSelfiePhoto treats the next selfie as a first
            // enrolment.
            preferenceHelper.facesId = ""
            preferenceHelper.facesIsVerified = false
            // "0" is sent to analytics as the faces id after deletion.
            analyticsWrapper.updateFacesId("0")
            currentStepLiveData.postValue(Resource.success(CurrentStep(-1, FacesProfile())))
            errorCount = 0
        }
    }

    /**
     * Deletes the current guest profile. guestFacesProfile is then set to null so the guest list
     * is fetched again.
     */
    fun deleteGuestFaces() {
        currentGuestFacesProfile.postValue(currentGuestFacesProfile.value?.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        currentGuestFacesProfile.postValue((throwable.toFailResource()))
                    },
        ) {
            // With no faceId on the current guest profile, no server call is made, but the
            // placeholder and the reset are still posted.
            currentGuestFacesProfile.value?.data?.facesProfile?.biometricInfo?.faceId?.let { faceId ->
                facesRepository.deleteFacesProfile(
                    faceId,
                    forceDelete = true
                )
            }
            currentGuestFacesProfile.postValue(Resource.success(CurrentStep(-1, FacesProfile())))
            // The null value reopens the guard in fetchFacesProfileCreatedByFaceId.
            guestFacesProfile.postValue(null)
        }
    }

    fun setSelectedJourneyIdx(journeyIdx: Int?) {}

    /**
     * Reposts the profile held aside after a document exception, and returns true only if such a
     * profile exists. The fragment's observers are removed first so that fragment does not react
     * to the reposted value.
     */
    fun restoreVerifiedProfile(fragment: Fragment): Boolean {
        return pendingFacesProfile?.let {
            currentStepLiveData.removeObservers(fragment)
            currentStepLiveData.postValue(Resource.success(CurrentStep.createFromFaceProfile(it)))
            true
        } == true
    }

    /**
     * Keeps the current or given profile in pendingFacesProfile, then clears its travel document
     * through setTravelDocumentData. That way restoreVerifiedProfile can bring back the state from
     * before the change.
     */
    fun updateToPassport(currentFaceProfile: FacesProfile? = null) {
        pendingFacesProfile = if (currentFaceProfile == null) {
            currentStepLiveData.value?.data?.facesProfile
        } else {
            currentFaceProfile
        }
        // With null data and invalidSolleBex true, the travel doc becomes a TravelDocsInfo with
        // all nulls and the status "UNVERIFIED". No upload is made and no pending passport string
        // is saved.
        setTravelDocumentData(
            null,
            false,
            invalidSolleBex = true,
            currentFaceProfile = currentFaceProfile
        )
    }

    /**
     * Guest counterpart of updateToPassport, working on currentGuestFacesProfile through
     * setGuestTravelDocumentData.
     */
    fun updateToGuestPassport(currentFaceProfile: FacesProfile? = null) {
        pendingFacesProfile = if (currentFaceProfile == null) {
            currentGuestFacesProfile.value?.data?.facesProfile
        } else {
            currentFaceProfile
        }
        setGuestTravelDocumentData(
            null,
            false,
            invalidSolleBex = true,
            currentFaceProfile = currentFaceProfile
        )
    }

    /**
     * Builds the travel doc and personal info from the passport form, then posts the current
     * profile with them at step 4. Without a current profile nothing is posted to
     * currentStepLiveData, but the form is still reposted.
     */
    fun updateProfileFromForm() {
        val solleBexForm = solleBexFormStatusLiveData.value ?: SolleBexForm()

        val passportDetails = TravelDocsInfo.fromPassportForm(solleBexForm)
        val name = PersonalInfo.fromPassportForm(solleBexForm)
        currentStepLiveData.value?.data?.facesProfile?.copy(
            solleBexInfo = passportDetails,
            personalInfo = name
        )?.let {
            currentStepLiveData.postValue(
                Resource.success(
                    CurrentStep.createFromFaceProfile(
                        it,
                        4
                    )
                )
            )
        }

        // The form is posted again with showReloadingFaces set to false, whether or not a profile
        // was updated.
        solleBexFormStatusLiveData.postValue(solleBexForm.copy(showReloadingFaces = false))
    }

    /**
     * Guest counterpart of updateProfileFromForm, writing step 4 to currentGuestFacesProfile.
     */
    fun updateGuestProfileFromForm() {
        val solleBexForm = solleBexFormStatusLiveData.value ?: SolleBexForm()

        val passportDetails = TravelDocsInfo.fromPassportForm(solleBexForm)
        val name = PersonalInfo.fromPassportForm(solleBexForm)
        currentGuestFacesProfile.value?.data?.facesProfile?.copy(
            solleBexInfo = passportDetails,
            personalInfo = name
        )?.let {
            currentGuestFacesProfile.postValue(
                Resource.success(
                    CurrentStep.createFromFaceProfile(
                        it,
                        4
                    )
                )
            )
        }

        solleBexFormStatusLiveData.postValue(solleBexForm.copy(showReloadingFaces = false))
    }

    /**
     * Uploads the selfie for the main traveller and stores the faceId the server returns. The
     * bitmap is set on the current profile object before the coroutine starts, and the coroutine
     * reads it back from there.
     */
    fun uploadSelfiePhoto(bitmap: Bitmap? = null) {
        val profile = currentStepLiveData.value?.data?.facesProfile
        profile?.biometricInfo?.livePhotoBitmap = bitmap
        currentStepLiveData.postValue(currentStepLiveData.value.toLoading())
        viewModelScope.launch(
            DispatchersProvider.getIO() +
                    CoroutineExceptionHandler { _, throwable ->
                        currentStepLiveData.postValue(throwable.toFailResource())
                        errorCount =
                            if (throwable is ErrorException) {
                                throwable.faceErrorDetails?.consecutiveErrorCount ?: 0
                            } else {
                                0
                            }
                    },
        ) {
            // If no profile or bitmap is found, the coroutine returns without posting, so the
            // loading value stays in currentStepLiveData.
            val livePhotoBitmap =
                currentStepLiveData.value?.data?.facesProfile?.biometricInfo?.livePhotoBitmap
            val livePhotoString =
                livePhotoBitmap?.let {
                    // Base64.DEFAULT output includes line breaks in the encoded string.
                    Base64.encodeToString(livePhotoBitmap.getByteArray(), Base64.DEFAULT)
                } ?: return@launch
            val response =
                facesRepository.uploadSelfiePhoto(
                    preferenceHelper.facesId,
                    livePhotoString,
                    SsoManager.getUserId()
                )

            // A response without a faceId throws here. Because this is not an ErrorException, the
            // handler posts a fail Resource and sets errorCount to 0.
            val faceId = response.faceId!!

            // An empty stored id marks a first enrolment. Only then are the id-assigned event
            // tracked and the analytics faces id updated.
            if (preferenceHelper.facesId.isEmpty()) {
                analyticsWrapper.trackEvent(
                    "EnrolmentMultiStepSelfie",
                    "Faces",
                    "faces_id_assigned",
                    faceId
                )

                analyticsWrapper.updateFacesId(faceId)
            }
            preferenceHelper.facesId = faceId

            // If the profile is no longer present, the id is still stored but no success step is
            // posted.
            currentStepLiveData.value?.data?.facesProfile?.let {
                errorCount = 0
                val updatedFacesProfile =
                    it.copy(
                        biometricInfo =
                            it.biometricInfo?.copy(
                                faceId = faceId,
                                livePhoto = "faces/biometric/livePhoto/$faceId"
                            )
                    )

                val currentStep = CurrentStep.createFromFaceProfile(updatedFacesProfile)
                currentStepLiveData.postValue(Resource.success(currentStep))
            }
        }
    }

    /**
     * Fetches the check-in attempt log for the PNR and names and stores it in preferences. Nothing
     * is posted to LiveData, and the launch has no exception handler of its own.
     */
    fun getCheckInFacesUnsuccessfulAttempts(pnr: String, firstName: String, lastName: String) {
        viewModelScope.launch(DispatchersProvider.getIO()) {
            val checkInFacesAttemptLog = facesRepository.getCheckInFacesUnsuccessfulAttempts(
                pnr,
                firstName,
                lastName,
                SsoManager.getUserId()
            )
            preferenceHelper.setFacesAttemptLimitError(checkInFacesAttemptLog)
        }
    }

    /**
     * Chooses the identity used to refresh the attempt log. The submitted fallbacks are used when
     * the PNR is not blank and at least one name is not blank; otherwise the current profile's PNR
     * and names are used. For example, "ABC123" with first name "" and last name "Lee" sends the
     * fallbacks, and first name "" is sent as given.
     */
    fun updateCheckInFacesUnsuccessfulAttempt(
        pnrFallback: String?,
        firstNameFallback: String?,
        lastNameFallback: String?
    ) {
        // In simplified check-in mode or for guests, the profile comes from the guest LiveData;
        // otherwise it comes from the main traveller's.
        val facesProfile =
            if (isCheckInSimplifiedMode || isGuest) {
                currentGuestFacesProfile.value?.data?.facesProfile
            } else {
                currentStepLiveData.value?.data?.facesProfile
            }
        val useSubmittedIdentity =
            !pnrFallback.isNullOrBlank() &&
                !(firstNameFallback.isNullOrBlank() && lastNameFallback.isNullOrBlank())
        val pnrToSend =
            if (useSubmittedIdentity) pnrFallback else facesProfile?.pnr
        val firstNameToSend =
            if (useSubmittedIdentity) firstNameFallback else facesProfile?.personalInfo?.firstName
        val lastNameToSend =
            if (useSubmittedIdentity) lastNameFallback else facesProfile?.personalInfo?.lastName
        // The log is fetched only when all three values are non-null. A profile missing a PNR or a
        // name skips the call.
        if (pnrToSend != null && firstNameToSend != null && lastNameToSend != null) {
            getCheckInFacesUnsuccessfulAttempts(pnrToSend, firstNameToSend, lastNameToSend)
        }
    }

    /**
     * Drops the travel doc from the current profile and reposts it at its default step. With no
     * profile, an empty FacesProfile is posted instead.
     */
    fun fixCorruptedProfile() {
        val facesProfile = currentStepLiveData.value?.data?.facesProfile?.copy(solleBexInfo = null)
        currentStepLiveData.postValue(
            Resource.success(
                CurrentStep.createFromFaceProfile(
                    facesProfile ?: FacesProfile()
                )
            )
        )
    }

    /** The "no passport" choice of the passport step: the travel document is cleared as by updateToPassport. */
    fun setNoPassport() = updateToPassport()

    /** Builds the QR images of the verification steps. */
    val faceViewModelHelper = FaceViewModelHelper()

    /** The file of the given 1-based step: for the travel document step (1), the profile's QR code. */
    fun getFile(step: Int): String? = if (step == 1) currentStepLiveData.value?.data?.facesProfile?.qrCode else null
}
