package spacing

import com.lannotix.phoenix.models.ThemeRegistry

// The gaps of a list and of its sticky button, in dp.

fun itemSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing20.px

fun buttonBottomSpacing(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px

/** The side padding of a header's content. */
val ThemeRegistry.horizontalContentSpacingPx: Int get() = ref.space.spacing40.px
