package icons

import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry

/** The icons of a page header's actions. */
object HeaderIcons {
    /** The back arrow of a header's start action. */
    fun navigationIcon(): Icon = ThemeRegistry.icon.main.navigation.arrow_back
}
