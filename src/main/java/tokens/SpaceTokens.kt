package tokens

import com.lannotix.phoenix.models.ThemeRegistry

// The spacing tokens as the components read them off the design tokens (in dp).

val ThemeRegistry.spacing30: Int get() = ref.space.spacing30.px

val ThemeRegistry.spacing50: Int get() = ref.space.spacing50.px

/** The gap between a dialog's two buttons. */
fun buttonGap(tokens: ThemeRegistry): Int = tokens.ref.space.spacing20.px

/** The gap between an icon and its label, as the floating button of the ui components spaces them. */
val ThemeRegistry.iconTextSpacing: Int get() = ref.space.spacing10.px
