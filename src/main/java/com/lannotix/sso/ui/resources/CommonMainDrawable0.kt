/*
 * Holds one DrawableResource per bundled image, each built on first access by the matching init_
 * function and then kept for reuse.
 */
package com.lannotix.sso.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The opt-in is needed because DrawableResource belongs to the resources library's internal API.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainDrawable0 {
    /**
     * With the default lazy mode the value is created at most once, even across threads, and every
     * later read returns the same instance.
     */
    val airasia_points: DrawableResource by
        lazy { init_airasia_points() }

    val apple_icon: DrawableResource by
        lazy { init_apple_icon() }

    val delete_account_with_credit: DrawableResource by
        lazy { init_delete_account_with_credit() }

    val delete_account_without_credit: DrawableResource by
        lazy { init_delete_account_without_credit() }

    val facebook_icon: DrawableResource by
        lazy { init_facebook_icon() }

    val google_icon: DrawableResource by
        lazy { init_google_icon() }

    val secondary_logo_dark: DrawableResource by
        lazy { init_secondary_logo_dark() }

    val signup_onboarding_01: DrawableResource by
        lazy { init_signup_onboarding_01() }

    val signup_onboarding_02: DrawableResource by
        lazy { init_signup_onboarding_02() }

    val signup_onboarding_03: DrawableResource by
        lazy { init_signup_onboarding_03() }
}
