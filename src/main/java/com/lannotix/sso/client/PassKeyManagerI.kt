/*
 * Declares the two suspend passkey operations, sign-in and registration, that PassKeyManager
 * implements. Both take and return model objects, not raw JSON.
 */
package com.lannotix.sso.client

import android.content.pm.PackageManager

import com.lannotix.sso.models.AuthenticatePasskeyRequestPublicKey
import com.lannotix.sso.models.AuthenticatePasskeyResponse
import com.lannotix.sso.models.AuthenticatorRegistrationOptionResponse
import com.lannotix.sso.models.CreatePasskeyResponse

interface  PassKeyManagerI{

    suspend fun authenticate(authenticatePasskeyRequest: AuthenticatePasskeyRequestPublicKey): AuthenticatePasskeyResponse

    /**
     * Makes the checked exception part of the method's signature as Java callers see it.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun create(createPasskeyRequest: AuthenticatorRegistrationOptionResponse): CreatePasskeyResponse

}
