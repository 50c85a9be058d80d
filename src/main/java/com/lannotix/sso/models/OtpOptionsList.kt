/*
 * Wraps an OtpOptions list, and equality compares the elements one by one.
 */
package com.lannotix.sso.models

data class OtpOptionsList (val list: List<OtpOptions>)
