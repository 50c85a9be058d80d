/*
 * Draws the localized "or" caption from LoginPageStrings, centered in a box padded by 8 dp on
 * every side and filled with the theme's container_none colour.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import colors.contentSecondaryColor

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.sso.models.LoginPageStrings

import typography.captionTextStyle

@Composable
internal fun LoginOrLabel(strings: LoginPageStrings) {
	val theme = ThemeRegistry

	// Background comes before padding in the modifier chain, so the 8 dp padding area is filled
	// with the colour too.
	Box(
		modifier = Modifier
			.background(color = theme.sys.colour.container_none.color())
			.padding(8.dp),
		contentAlignment = Alignment.Center
	) {
		TextView(
			text = strings.or,
			color = theme.contentSecondaryColor,
			style = theme.captionTextStyle
		)
	}
}
