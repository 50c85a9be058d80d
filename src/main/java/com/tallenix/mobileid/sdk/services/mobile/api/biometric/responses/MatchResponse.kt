/*
 * Sealed base type that lets a when over the match response subtypes be exhaustive.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.biometric.responses

internal sealed class MatchResponse
