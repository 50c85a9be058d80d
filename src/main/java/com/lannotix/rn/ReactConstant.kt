/*
 * String identifiers shared between the native side and React Native for screen events and
 * commands.
 */
package com.lannotix.rn

object ReactConstant {
    val CLOSE_SEARCH_FLIGHT: String = "CLOSE_SEARCH_FLIGHT"
    val CLOSE_REACT_NATIVE: String = "CLOSE_REACT_NATIVE"
    val CLOSE_CURRENT_REACT_NATIVE: String = "CLOSE_CURRENT_REACT_NATIVE"
    val GO_BACK_REACT_NATIVE: String = "GO_BACK_REACT_NATIVE"
    val OPEN_AVA: String = "OPEN_AVA"
    /**
     * Unlike its neighbours, this value differs from its constant name.
     */
    val SOCIAL_PROFILE_SCREEN_FOCUS: String = "screenFocus"
    val ASK_LOCATION_PERMISSION: String = "ASK_LOCATION_PERMISSION"
    val SEARCH_CLICKED: String = "SEARCH_CLICKED"
    val RN_BOARDING_PASS_ADD_TO_WALLET: String = "RN_BOARDING_PASS_ADD_TO_WALLET"
}
