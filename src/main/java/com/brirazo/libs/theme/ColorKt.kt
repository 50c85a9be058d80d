/*
 * Declares two fixed Compose colours as ARGB literals rather than resource ids.
 */
@file:JvmName("ColorKt")

package com.brirazo.libs.theme

import androidx.compose.ui.graphics.Color

val InlineBriraZo = Color(0xFF25BCD1)
val InteractiveLink = Color(0xFF8D1414)
