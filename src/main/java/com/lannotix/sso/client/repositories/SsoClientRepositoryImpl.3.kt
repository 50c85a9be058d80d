package com.lannotix.sso.client.repositories

import com.lannotix.sso.client.RecaptchaManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.cache.Dao
import com.lannotix.sso.client.cache.ISettingsManager
import com.lannotix.sso.client.remote.SsoApiService
import com.lannotix.sso.models.AccountDeletionResponse
import com.lannotix.sso.models.ChangeUserNameRequest
import com.lannotix.sso.models.LogoutMethod
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.PhoneNumberVerficationResponse
import com.lannotix.sso.models.VerificationRequiredRequestBody
import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.sync.Mutex

internal class SsoClientRepositoryImpl(
    private val apiService: SsoApiService,
    private val dao: Dao,
    private val settingsManager: ISettingsManager,
    private val recaptchaManager: RecaptchaManager,
    private val ssoEvents: SsoClientManager.SsoEvents?,

    private val recaptchaToken: String? = null,
    private val deviceId: String? = null,
    private val mutex: Mutex,
) : SsoClientRepository {

    override suspend fun changeUserName(changeUserNameRequest: ChangeUserNameRequest): NoContentResponse {
        // The API key, access token and client id are read first, so a missing user id raises
        // ClientException only after those lookups have run, and before any request is sent.
        getClientAPIKey().let { apiKeyToken ->
            getAccessToken().let { accessToken ->
                settingsManager.clientId.let { clientId ->
                    settingsManager.mobileOtpAuthToken.let { mobileOtpAuthToken ->
                        getUserId()?.let { userId ->
                            apiService.changeUserName(
                                userId,
                                clientId,
                                apiKeyToken,
                                accessToken,
                                mobileOtpAuthToken,
                                changeUserNameRequest
                            ).let { response ->
                                if (!response.isOkResponse() && response.status != HttpStatusCode.NoContent)
                                    // Reached only when the status is neither OK nor 204 No
                                    // Content; both of those count as success.
                                    response.throwExceptionOnErrorResponse(
                                        "The check if username change failed\n"
                                    )
                                // Reports the status code as text, for example "204" after a No
                                // Content reply.
                                return NoContentResponse(response.status.value.toString())
                            }
                        } ?: throw ClientException(message = "User Id was not found !")
                    }
                }
            }
        }

    }

    override suspend fun checkIfUserNameExists(userName: String): Int {
        getClientAPIKey().let { apiKeyToken ->
            settingsManager.clientId.let { clientId ->
                apiService.checkIfUserNameExists(userName, clientId, apiKeyToken).let { response ->
                    if (response.isOkResponse() || response.status == HttpStatusCode.NoContent || response.status == HttpStatusCode.BadRequest) {
                        // A 400 Bad Request is handed back as a status code instead of being
                        // thrown, so the caller decides what it means. OK and 204 return their
                        // code the same way.
                        return response.getStatusCode()
                    }

                    response.throwExceptionOnErrorResponse(
                        "checkIfUserNameExists call failed\\n"
                    )
                }
            }
        }

    }

    override suspend fun checkIfVerificationRequired(verificationRequiredRequestBody: VerificationRequiredRequestBody?): Boolean {
        getClientAPIKey().let { apiKeyToken ->
            getAccessToken().let { accessToken ->
                settingsManager.clientId.let { clientId ->
                    getUserId()?.let { userId ->
                        apiService.checkIfVerificationRequired(
                            userId,
                            clientId,
                            apiKeyToken,
                            accessToken,
                            verificationRequiredRequestBody
                        ).let { response ->
                            if (!response.isOkResponse())
                                // Failing statuses are reported before the body is parsed, so the
                                // body is only read on success.
                                response.throwExceptionOnErrorResponse(
                                    "The check if Verification is required call Failed\\n"
                                )
                            // A body without isPhoneVerificationRequired is treated as false.
                            return response.body<PhoneNumberVerficationResponse>().isPhoneVerificationRequired?: false

                        }
                    } ?: throw ClientException(message = "User Id was not found !")
                }
            }
        }
    }

    override suspend fun clearData(logoutMethod: LogoutMethod?) {
        if (logoutMethod != null) {
            // With a logout method, the logout path runs. Without one, settings are cleared
            // locally and no logout call is made.
            performLogout(logoutMethod, null,null)
        } else {
            settingsManager.clearAllSettings()
        }
        // The local database is cleared on both paths.
        dao.clearDatabase()
    }

    override suspend fun deleteAccount(): AccountDeletionResponse {
        getClientAPIKey().let { clientToken ->
            getAccessToken().let { accessToken ->
                getUserId()?.let { userId ->
                    settingsManager.clientId.let { clientId ->
                        apiService.deleteAccount(
                            userId,
                            clientToken,
                            accessToken,
                            clientId
                        ).let { response ->
                            if (!response.hasStatus(HttpStatusCode.Accepted))
                                // Reached for any status other than 202 Accepted, including 200.
                                response.throwExceptionOnErrorResponse(
                                    "deleteAccount Failed\n"
                                )
                            return response.body<AccountDeletionResponse>()
                        }
                    }
                } ?: throw ClientException(message = "User Id was not found !")
            }
        }
    }

}
