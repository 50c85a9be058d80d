/*
 * Wraps a single call to the view model's fetchOtpOptions, passing email, pin id and source
 * unchanged.
 */
package com.lannotix.sso.ui

internal class FetchOtpOptionsTask(
    val viewModel: SsoViewModel,
    val email: String,
    val pinId: String,
    val source: String,
) {
    suspend fun run() {
        viewModel.fetchOtpOptions(email, pinId, source)
    }
}
