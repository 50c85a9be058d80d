package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Response model for which will be the basis for generating credential that will be send to FIDO server to bind the passkey with the user account.
 * Most of the values will be directly passed into credential generation process except challenge that will be used when calling the FIDO server.
 * Some of the value are gooten from https://www.w3.org/TR/webauthn-1/#dictionary-makecredentialoptions
 *
 * @property user The users that has been login for adding new credential binding
 * @property challenge Challenge code that will be used when bind the new credential with FIDO server
 * @property rp Relying Party data connected to the current request
 * @property pubKeyCredParams The key algorithms used for FIDO authentication
 * @property timeout Maximum time of current process, null when not given.
 * @property attestation Is the requirement level of client app to create credential
 * @property excludeCredentials Credentials to be excluded when creating the new one
 * @property extensions Info related to extensions that can be used with Fido2 Api e.g. credProps
 * @property authenticatorSelection what type of authenticator the app can use
 *
 * @constructor for deserialization or general use
 */
@Serializable
data class AuthenticatorRegistrationOptionResponse(
    val user: PassKeyUser,
    var challenge: String,
    val rp: Rp,
    val pubKeyCredParams: List<PubKeyCredParams>? = null,
    val timeout: Long? = null,
    val attestation: String? = null,
    val excludeCredentials: List<KeyCredential>? = null,
    val extensions: CredProps? = null,
    val authenticatorSelection: AuthenticatorSelection? = null
)
