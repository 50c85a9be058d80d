package com.lannotix.homepage.v3

/**
 * Remote config keys that the home page reads by name.
 */
enum class HomePageConfigKey(val value: String) {
    /** JSON array of the email suffixes for which BriraZo lite is enabled; empty enables it for all. */
    ENABLED_BRIRAZO_EMAIL_SUFFIX("enabled_brirazo_email_suffix"),
}
