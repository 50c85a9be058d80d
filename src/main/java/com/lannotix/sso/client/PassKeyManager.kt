/*
 * Connects the SDK's passkey models to the Android Credential Manager. Each call turns a request
 * model into JSON, passes it to the Credential Manager with the current activity as the UI
 * context, and parses the returned JSON into a response model. Callers must set currentActivity
 * first, because both calls throw ClientException while it is null. The Credential Manager is
 * created from the application on first use, and both calls then share it.
 */
package com.lannotix.sso.client

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential

import com.lannotix.sso.models.AuthenticatePasskeyRequestPublicKey
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorRegistrationOptionResponse
import com.lannotix.sso.models.CreatePasskeyResponse
import com.lannotix.sso.models.fromJson
import com.lannotix.sso.models.toJson

import io.quateza.kmp.core.models.ClientException

class PassKeyManager(private val application: Application) : PassKeyManagerI {


    /**
     * Lazy, so constructing this class makes no Credential Manager call until authenticate or
     * create runs.
     */
    val credentialManager: CredentialManager by lazy {
        CredentialManager.create(application)
    }

    /**
     * Nothing in this class clears this field, so the owner must replace or reset it as activities
     * come and go.
     */
    var currentActivity: Activity? = null

    override suspend fun authenticate(authenticatePasskeyRequest: AuthenticatePasskeyRequestPublicKey): AuthenticatePasskeyResponse {


        if (currentActivity == null) {
            throw ClientException("Activity was null")
        }
        val getPublicKeyCredentialOption =
            GetPublicKeyCredentialOption(requestJson = authenticatePasskeyRequest.toJson())
        val getCredRequest = GetCredentialRequest(listOf(getPublicKeyCredentialOption))


        val result = credentialManager.getCredential(
            // Use an activity-based context to avoid undefined
            // system UI launching behavior.
            context = currentActivity!!,
            request = getCredRequest
        )

        // The cast assumes a passkey came back, so any other credential type ends in
        // ClassCastException instead of ClientException.
        return AuthenticatePasskeyResponse.fromJson((result.credential as PublicKeyCredential).authenticationResponseJson)


    }

    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun create(createPasskeyRequest: AuthenticatorRegistrationOptionResponse): CreatePasskeyResponse {

        if (currentActivity == null) {
            throw ClientException("Activity was null")
        }
        val request = CreatePublicKeyCredentialRequest(
            requestJson = createPasskeyRequest.toJson(),

            // Contains the request in JSON format. Uses the standard WebAuthn
            // web JSON spec.
        )

        // Execute CredentialManager.createCredential on the ctx
        // the result would contain the registered credential
        val result = credentialManager.createCredential(
            // Use an activity-based context to avoid undefined system
            // UI launching behavior
            context = currentActivity!!,
            request = request
        )


        // The same unchecked cast applies to the creation response, and a different response type
        // throws ClassCastException.
        return CreatePasskeyResponse.fromJson((result as CreatePublicKeyCredentialResponse).registrationResponseJson)


    }
}
