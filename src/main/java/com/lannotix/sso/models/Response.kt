package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * The "response" part of a passkey credential (WebAuthn): the client data and attestation when a passkey is created
 * (CreatePasskeyResponse), the authenticator data, signature and user handle when one signs in
 * (VerificationAuthenticationResponse), and the transports that SsoApiServiceImpl sends back.
 */
@Serializable
data class Response(
    val clientDataJSON: String? = null,
    val attestationObject: String? = null,
    val transports: List<String>? = null,
    val authenticatorData: String? = null,
    val signature: String? = null,
    val userHandle: String? = null,
)
