package unnamed

import com.lannotix.phoenix.models.ThemeRegistry

/** The gaps between the home page's sections, in dp. */
object HomeSpacing {
    /** The gap below the spotlight, above the notification banner and product tiles. */
    fun spotlightBottom(tokens: ThemeRegistry): Int = tokens.ref.space.spacing40.px
}
