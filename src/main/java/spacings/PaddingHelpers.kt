package spacings

import com.lannotix.phoenix.models.ThemeRegistry

/** The gap above the searchable list page's sticky button, in dp. */
object PaddingHelpers {
    fun buttonTopPadding(tokens: ThemeRegistry): Int = tokens.ref.space.spacing20.px
}
