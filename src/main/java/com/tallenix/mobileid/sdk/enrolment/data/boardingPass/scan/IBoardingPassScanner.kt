/*
 * Marker interface for boarding pass scanners; it declares no members.
 */
package com.tallenix.mobileid.sdk.enrolment.data.boardingPass.scan

interface IBoardingPassScanner
