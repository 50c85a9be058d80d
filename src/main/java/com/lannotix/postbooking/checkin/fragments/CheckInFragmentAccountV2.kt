/*
 * Reuses CheckInFragmentV2 unchanged, adding no members or overrides.
 */
package com.lannotix.postbooking.checkin.fragments

class CheckInFragmentAccountV2 : CheckInFragmentV2()
