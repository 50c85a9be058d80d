/*
 * Sends the edit-limit status to analytics; a null wrapper sends nothing.
 */
package com.lannotix.sso.account.ui

import com.lannotix.analytics.AnalyticsWrapper

private fun reportEditLimitStatus(wrapper: AnalyticsWrapper?, status: Boolean) {
    wrapper?.trackEditLimitStatus(status)
}
