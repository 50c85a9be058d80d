/*
 * Declares one shared exception instance with no message or cause.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

/**
 * As an object, every throw uses the same instance, so callers can match it by identity.
 */
object CertificatesNotFoundException : Exception()
