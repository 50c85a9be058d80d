package com.lannotix.faces

import android.graphics.Bitmap
import android.util.Base64
import com.lannotix.core.utils.getByteArray
import com.lannotix.core.utils.isSet
import com.lannotix.postbooking.checkin.CheckInRepository
import com.lannotix.postbooking.checkin.model.CheckInFacesAttemptsResponse
import com.lannotix.sso.remote.session.SessionTokenManager
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import org.koin.android.ext.koin.androidApplication
import org.koin.core.component.inject
import org.koin.dsl.module
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.create

/**
 * withTimeout reads this in milliseconds, so the default of 15000 allows 15 seconds per call.
 */
class FacesRepository(val timeout: Long = 15000L) : KoinComponent {

    val facesApiService by inject<FacesApiService>()

    val sessionTokenManager by inject<SessionTokenManager>()

    private val checkInRepository by inject<CheckInRepository>()

    /**
     * Fetches the faces profile for the given faces id.
     *
     * @param facesId [String]
     */
    suspend fun getFacesProfileByFaceId(facesId: String): FacesProfile {
        val profile = withTimeout(timeout) {
            facesApiService.getFacesProfileByFaceId(facesId)
        }
        return profile
    }

    /**
     * Given the pnr get the user faces profile for the pnr.
     *
     * @param pnr [String]
     */
    suspend fun getFacesProfileByPnr(pnr: String): List<FacesProfile> {
        return facesApiService.getFacesProfileByPnr(pnr, true)
    }

    /**
     * Fetches the faces profile linked to the SSO id.
     * A 404 response yields an empty [FacesProfile].
     *
     * @param  ssoId [String]
     * @return [FacesProfile]
     */
    suspend fun fetchFacesProfile(ssoId: String): FacesProfile {
        return try {
            withTimeout(timeout) {
                facesApiService.getFacesProfileBySSoId(ssoId = ssoId)
            }
        } catch (throwable: Exception) {
            // A timeout is rethrown as it is, so it never reaches the 404 check, which reads the
            // exception as an HttpException.
            if (throwable is TimeoutCancellationException) throw throwable
            else {
                when {
                    (throwable as? HttpException)?.code() != 404 -> {
                        throw throwable
                    }
                    else                                        -> FacesProfile()
                }
            }
        }
    }

    /**
     * Api to get all profiles linked to the user with faces id.
     *
     * @param   facesId [String]
     * @return  [List] of [FacesProfile]
     */
    suspend fun getFacesProfileCreatedByFaceId(facesId: String): List<FacesProfile> {
        return facesApiService.getFacesProfileCreatedByFaceId(faceId = facesId)
    }

    /**
     * Upload the face id and selfie photo for the user.
     *
     * @param facesId [String]
     * @param photo [String]
     * @param ssoId [String?]
     */
    suspend fun uploadSelfiePhoto(facesId: String, photo: String, ssoId: String?): UploadLivePhotoResponse {
        // A blank or unset SSO id is sent as null.
        val request = UploadLivePhotoRequest(photo, if (ssoId.isSet()) ssoId else null)
        // Without a faces id, the upload uses the endpoint that takes no face id.
        return if (!facesId.isSet()) withTimeout(timeout) {
            facesApiService.uploadSelfiePhoto(uploadLivePhotoRequest = request)
        }
        else withTimeout(timeout) {
            facesApiService.uploadSelfiePhoto(faceId = facesId, uploadLivePhotoRequest = request)
        }
    }

    suspend fun deleteFacesProfile(faceId: String, forceDelete: Boolean) {
        val response = withTimeout(timeout) {
            facesApiService.deleteFaceId(faceId = faceId, deleteFaceProfileRequest = DeleteFaceProfileRequest(force = forceDelete))
        }
    }

    /**
     * To check if user is passenger in the flight.
     *
     * @param pnr
     */
    suspend fun isUserPassenger(pnr: String): Boolean {
        return try {
            // Any failure, including network errors, is reported as not being a passenger.
            facesApiService.getPassengerValidation(pnr)
        } catch (th: Exception) {
            false
        }
    }

    /**
     * Returns the stored faces token, or fetches a new service token when none is stored.
     * A 404 response yields null.
     *
     * @param ssoId [String]
     * @return [String?]
     */
    suspend fun getOrRefreshFacesToken(ssoId: String): String? {
        var faceToken: String? = sessionTokenManager.getFacesToken()
        try {
            // A stored token is used only when it is non-blank; otherwise one is requested for the
            // SSO id.
            if (faceToken.isNullOrBlank()) {
                withTimeout(timeout) {
                    faceToken = facesApiService.getServiceToken(TokenRequest(ssoId = ssoId)).token
                }
            }
        } catch (e: Exception) {
            return when {
                // A timeout is wrapped in a plain Exception so callers do not take it for
                // coroutine cancellation and drop it silently.
                e is TimeoutCancellationException -> throw Exception(e)
                (e as? HttpException)?.code() != 404 -> throw e
                else -> null
            }
        }
        return faceToken
    }

    /** The profile of the user id (the faces token goes out through the header interceptor). */
    suspend fun getProfileByUserId(userId: String, userToken: String?): FacesProfile? =
        withTimeout(timeout) { facesApiService.getFacesProfileBySSoId(ssoId = userId) }

    suspend fun postTravelDocument(faceId: String?, mrz: String?, croppedDocPhoto: Bitmap) {
        val photo = Base64.encodeToString(croppedDocPhoto.getByteArray(), Base64.DEFAULT)
        withTimeout(timeout) {
            facesApiService.postTravelDocument(faceId, mapOf("mrz" to mrz, "croppedDocPhoto" to photo))
        }
    }

    /** Links the PNR to the faces id and user; null when no faces id comes back. */
    suspend fun associatePnr(pnr: String?, facesId: String, ssoId: String): String? =
        withTimeout(timeout) {
            facesApiService.associatePnr(mapOf("pnr" to pnr, "faceId" to facesId.ifEmpty { null }, "ssoId" to ssoId))
        }.faceId

    /** The check-in's log of failed faces attempts for the passenger. */
    suspend fun getCheckInFacesUnsuccessfulAttempts(
        pnr: String,
        firstName: String,
        lastName: String,
        bfTenantUserId: String,
    ): CheckInFacesAttemptsResponse = checkInRepository.checkInFacesUnsuccessfulAttempts(pnr, firstName, lastName)

    /** True when the check-in has logged failed faces attempts for the passenger; false without a full identity. */
    suspend fun hasUnsuccessfulAttempt(pnr: String?, firstName: String?, lastName: String?, bfTenantUserId: String): Boolean {
        if (pnr == null || firstName == null || lastName == null) return false
        return (getCheckInFacesUnsuccessfulAttempts(pnr, firstName, lastName, bfTenantUserId).failedattempts?.toIntOrNull() ?: 0) > 0
    }

    companion object {
        @JvmField
        val facesModule = module {
            // One FacesApiService instance is created from the shared Retrofit and reused.
            single {
                get<Retrofit>().create<FacesApiService>()
            }
            factory { FacesViewModel(androidApplication()) }
        }
    }
}
