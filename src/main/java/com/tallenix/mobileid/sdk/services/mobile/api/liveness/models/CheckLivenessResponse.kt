/*
 * Sealed root of the two liveness results, so a when over them can be exhaustive.
 */
package com.tallenix.mobileid.sdk.services.mobile.api.liveness.models

sealed class CheckLivenessResponse
