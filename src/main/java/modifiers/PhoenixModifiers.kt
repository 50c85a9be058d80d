package modifiers

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.models.ThemeRegistry

// An icon's size token and the square modifier of that size, as the OTP page's icons take them.

fun ThemeRegistry.spacing50Px(): Float = ref.space.spacing50.px.toFloat()

fun sizeModifier(size: Float, modifier: Modifier): Modifier = sizing.sizeModifier(size, modifier)
