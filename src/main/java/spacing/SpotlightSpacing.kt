package spacing

import com.lannotix.phoenix.models.ThemeRegistry

/** The gaps of the home page's spotlight, in dp. */
object SpotlightSpacing {
    /** The gap above the spotlight's cards. */
    fun top(tokens: ThemeRegistry): Int = tokens.ref.space.spacing20.px
}
