/*
 * Holds optional display settings for one shortcut; every field defaults to null, and
 * ShortcutView.setData uses a fallback or skips each null.
 */
package com.lannotix.phoenix.widgets

data class ShortcutData(
	val id: String? = null,
	val title: String? = null,
	val titleColor: Int? = null,
	var iconURL: String? = null,
	val actionDeeplink: String? = null,
	var background: String? = null,
	val cornerRadius: Float? = null,
	val elevation: Float? = null,
	val strokeWidth: Int? = null,
	val strokeColor: Int? = null,
	@androidx.annotation.DrawableRes
	val iconDrawable: Int? = null
)
