/*
 * Builds the SSO v2 endpoint URLs as plain strings, with no state kept between calls. Every
 * function joins the protocol and host given on that call to the fixed "/at/api/sso/v2/" prefix of
 * base(), then appends its own path with any ids, usernames or provider names placed inside it. A
 * change to base() therefore moves every endpoint at once. Calls need no order and share nothing,
 * so any of them can be used on its own.
 */
package com.lannotix.sso.client.remote

/**
 * The SSO endpoint URLs that SsoApiServiceImpl calls: "<protocol>://<host>/at/api/sso/v2/<path>", on the same base
 * as its inline mobile OTP call. Ids go in verbatim; the user paths
 * are those of the PATH_ builders of SsoApiService.
 */
internal object Urls {

    /**
     * The single place where protocol, host and version prefix are joined; the trailing slash is
     * why no path below starts with one.
     */
    private fun base(host: String, clientProtocol: String?) = "$clientProtocol://$host/at/api/sso/v2/"

    /**
     * The only client path that takes no id; the other "clients/" paths all need the client id.
     */
    fun getClientKeyPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "clients/by-origin"

    /**
     * The four token paths share "clients/<clientId>/token"; refresh, google and facebook only add
     * a last segment to it.
     */
    fun getAccessTokenUrlPath(host: String, clientId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "clients/$clientId/token"

    fun refreshTokenPath(host: String, clientId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "clients/$clientId/token/refresh"

    fun getGoogleAuthUrlPath(host: String, clientId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "clients/$clientId/token/google"

    fun getFacebookAuthUrlPath(host: String, clientId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "clients/$clientId/token/facebook"

    /**
     * Unlike the other user paths, this one and getChangeUserNameUrlPath,
     * checkIfVerificationRequired, getRequestOtpUrlPath and
     * getVerifyOtpAndUpdatePhoneNumberUrlPath call their id userId; the value goes into the same
     * "users/<id>" slot.
     */
    fun getIdTokenUrlPath(host: String, userId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$userId/idtoken"

    /**
     * The username becomes the last path segment of "usernames/", not a query value.
     */
    fun checkIfUserNameExistPath(host: String, username: String, clientProtocol: String?) =
        base(host, clientProtocol) + "usernames/$username"

    fun getUserPath(host: String, ssoUserId: String, clientProtocol: String?) = base(host, clientProtocol) + "users/$ssoUserId"

    /**
     * The three values become query parameters of the members path in the order username,
     * firstName, lastName. This is the only builder here that adds a query string.
     */
    fun getBigMemberUrlPath(host: String, username: String, firstName: String, lastName: String, clientProtocol: String?) =
        base(host, clientProtocol) + "members?username=$username&firstName=$firstName&lastName=$lastName"

    fun getAddressUrlPath(host: String, ssoUserId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/shippingAddresses"

    /**
     * The same path as getAddressUrlPath, with the address id as one more segment; the
     * favourite-member pair below follows the same pattern.
     */
    fun getAddressWithIdUrlPath(host: String, ssoUserId: String, shippingAddressID: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/shippingAddresses/$shippingAddressID"

    fun getFavouriteMembersUrlPath(host: String, ssoUserId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/favouriteMembers"

    fun getFavouriteMembersWithIdUrlPath(host: String, ssoUserId: String, memberId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/favouriteMembers/$memberId"

    fun getPassportUrlPath(host: String, ssoUserId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/passport"

    fun getChangeUserNameUrlPath(host: String, userId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$userId/username"

    fun getMergeEligibilityUrlPath(host: String, ssoUserId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/merge-eligibility"

    /**
     * Sign-up posts to the bare "users" collection, the parent of every "users/<id>" path here.
     */
    fun getSignUpUrl(host: String, clientProtocol: String?) = base(host, clientProtocol) + "users"

    fun getLogoutUrlPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "logout"

    fun getForgotPasswordUrl(host: String, clientProtocol: String?) = base(host, clientProtocol) + "password/forgot"

    fun getGResetPasswordEmailPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "emails/reset-password"

    fun getGActivationEmailPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "emails/activation"

    /**
     * Besides getGenereOTPUrlPath, codes are requested under users/<id>/otp, users/<id>/phone/otp
     * and email/otp. Each of these paths is distinct.
     */
    fun getGenereOTPUrlPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "otp"

    fun getGenerateOTPLoggedInUrlPath(host: String, ssoUserId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$ssoUserId/otp"

    fun verifyOTP(host: String, clientProtocol: String?) = base(host, clientProtocol) + "otp/verify"

    /**
     * Here and in verifyOTPBySocial the protocol comes second and the id or provider last, unlike
     * the other builders. Positional calls must follow this order.
     */
    fun verifyOTPByLoggedInUser(host: String, clientProtocol: String?, ssoUserId: String) =
        base(host, clientProtocol) + "users/$ssoUserId/otp/verify"

    /**
     * With socialProvider "email" this yields the same URL as verifyOTPByUserEmail,
     * "otp/verify/email".
     */
    fun verifyOTPBySocial(host: String, clientProtocol: String?, socialProvider: String) =
        base(host, clientProtocol) + "otp/verify/$socialProvider"

    fun verifyOTPByUserEmail(host: String, clientProtocol: String?) = base(host, clientProtocol) + "otp/verify/email"

    /**
     * Distinct from getVerifyOtpUrlPath: this one is "mobileotp/verify" and that one is
     * "phone/otp/verify".
     */
    fun veriffyOTPLogin(host: String, clientProtocol: String?) = base(host, clientProtocol) + "mobileotp/verify"

    fun getVerifyOtpUrlPath(host: String, clientProtocol: String?) = base(host, clientProtocol) + "phone/otp/verify"

    fun checkIfVerificationRequired(host: String, userId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$userId/verification-required"

    fun getRequestOtpUrlPath(host: String, userId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$userId/phone/otp"

    fun getRequestEmailOtpForPhoneNumberUpdateUrlPath(host: String, clientProtocol: String?) =
        base(host, clientProtocol) + "email/otp"

    fun getVerifyEmailOtpForPhoneNumberUpdatePath(host: String, clientProtocol: String?) =
        base(host, clientProtocol) + "email/otp/verify"

    fun getVerifyOtpAndUpdatePhoneNumberUrlPath(host: String, userId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$userId/phone"

    fun getAuthenticatorOptionsUrl(host: String, clientProtocol: String?) = base(host, clientProtocol) + "authenticators/options"

    fun getAuthenticatorVerificationUrl(host: String, clientProtocol: String?) =
        base(host, clientProtocol) + "authenticators/verification"

    fun getAuthenticatorVerificationOptions(host: String, clientProtocol: String?) =
        base(host, clientProtocol) + "authenticators/verification/options"

    /**
     * The only authenticator path placed under a user; it takes the username, not the SSO user id.
     */
    fun getAuthenticatorRegistrationOptions(host: String, username: String, clientProtocol: String?) =
        base(host, clientProtocol) + "users/$username/authenticators/registrations/options"

    fun getAuthenticatorRegistrationVerification(host: String, clientProtocol: String?) =
        base(host, clientProtocol) + "authenticators/registrations/verification"

    /**
     * The authenticators collection itself; deletePasskeyUrlPath adds a passkey id to this same
     * path.
     */
    fun getRegisterdPasskey(host: String, clientProtocol: String?) = base(host, clientProtocol) + "authenticators"

    fun deletePasskeyUrlPath(host: String, passkeyId: String, clientProtocol: String?) =
        base(host, clientProtocol) + "authenticators/$passkeyId"
}
