package dimens

import com.lannotix.phoenix.models.ThemeRegistry

// The spacing tokens in pixels, as the views size their icons and gaps.

fun ThemeRegistry.spacing10Px(): Float = ref.space.spacing10.px.toFloat()

fun ThemeRegistry.spacing50Px(): Float = ref.space.spacing50.px.toFloat()

val ThemeRegistry.spacing50Px: Int get() = ref.space.spacing50.px

val ThemeRegistry.spacing10Px: Int get() = ref.space.spacing10.px

val ThemeRegistry.spacing20Px: Int get() = ref.space.spacing20.px

val ThemeRegistry.spacing30Px: Int get() = ref.space.spacing30.px

/** The gap between a header's end actions and its side padding. */
val ThemeRegistry.spacingValue: Int get() = ref.space.spacing40.px

/** The gap above a page's sticky button, in dp. */
fun buttonTopSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px
