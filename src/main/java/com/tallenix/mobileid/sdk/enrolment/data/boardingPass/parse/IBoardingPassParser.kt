/*
 * Marker interface for boarding pass parsers; it declares no members.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.parse

interface IBoardingPassParser
