/*
 * Bundles a dialog's title, subtitle and two button labels into one immutable value.
 */
package com.lannotix.sso.models

data class CancelDeleteAccountDialogStrings(
	val title: String,
	val subTitle: String,
	val submit: String,
	val cancel: String
)
