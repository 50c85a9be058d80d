/*
 * Holds this module's internal SDK name and version constants.
 */
package com.lannotix.phoenix.ui

internal object BuildKonfig {

    val SDK_VERSION: String = "6.26.1-beta.6"

    val SDK_NAME: String = "phoenix-ui"
}
