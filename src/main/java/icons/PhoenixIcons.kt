package icons

import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry

/** The close cross of a sheet's or page's end action. */
fun closeIcon(): Icon = ThemeRegistry.icon.main.navigation.close

/** The theme's filled icon of that name, or null when it has none. */
fun filledIconByName(name: String): Icon? = ThemeRegistry.icon.filled[name]
