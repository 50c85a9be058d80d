package com.lannotix.sso.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.lannotix.sso.models.SsoStrings

/**
 * Composition local that supplies the [SsoStrings] used by the SSO screens.
 */
val LocalSsoStrings: ProvidableCompositionLocal<SsoStrings> = staticCompositionLocalOf {
    throw NullPointerException("LocalSsoStrings has not been initialized. Ensure that a value is provided before accessing it.")
}
