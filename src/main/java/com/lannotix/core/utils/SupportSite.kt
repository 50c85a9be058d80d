package com.lannotix.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The help site that the SSO pages open for customer support. */
const val SUPPORT_SITE_URL = "https://support.carrier.example/s/?lanauge=en-gb"

/** Opens the customer support site in the browser. */
fun Context.getSupportSite() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT_SITE_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
