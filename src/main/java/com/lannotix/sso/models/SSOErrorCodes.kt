/*
 * Lists SSO error codes, pairing each with a user-facing message.
 */
package com.lannotix.sso.models

enum class SSOErrorCodes(val message: String) {
  TOKEN_EXPIRED("Token provided has Expired!")
}
