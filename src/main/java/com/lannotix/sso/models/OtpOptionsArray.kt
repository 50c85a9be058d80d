/*
 * Wraps an OtpOptions array, and data-class equality compares it by reference.
 */
package com.lannotix.sso.models

data class OtpOptionsArray (val array: Array<OtpOptions>)
