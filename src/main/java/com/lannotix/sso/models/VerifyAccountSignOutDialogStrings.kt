/*
 * Bundles two message texts and two button labels for one dialog.
 */
package com.lannotix.sso.models

data class VerifyAccountSignOutDialogStrings(
	val primaryText: String,
	val secondaryText: String,
	val primaryButtonText: String,
	val secondaryButtonText: String
)
