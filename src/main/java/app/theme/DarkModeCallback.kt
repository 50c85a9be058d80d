/*
 * Serves as a Phoenix theme callback whose mode comes from which constructor was called. Mode 0
 * answers whether dark theme applies, and mode 1 saves the dark-theme state of a chosen theme.
 */
package app.theme

import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.Theme

/**
 * Mode 0 resolves whether the dark theme is active for a system dark-mode flag;
 * mode 1 stores the dark-theme state of a selected [Theme].
 */
class DarkModeCallback private constructor(
    private val mode: Int,
    private val manager: PhoenixClientManager,
    private val builder: PhoenixClientManager.Builder,
) : (Any?) -> Any? {

    /**
     * The two constructors differ only in parameter order: builder first selects mode 0, manager
     * first selects mode 1.
     */
    constructor(builder: PhoenixClientManager.Builder, manager: PhoenixClientManager) :
            this(mode = 0, manager = manager, builder = builder)

    constructor(manager: PhoenixClientManager, builder: PhoenixClientManager.Builder) :
            this(mode = 1, manager = manager, builder = builder)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast throws if p1 is null or not a Boolean. If builder.darkModeEnabled is
                // false, the result is false whatever the system flag says.
                val isDarkModeOnIOS = p1 as Boolean
                builder.darkModeEnabled && manager.isInDarkTheme(isDarkModeOnIOS && builder.systemDarkModeEnabled)
            }
            else -> {
                // The stored value is true only when both builder.darkModeEnabled and
                // theme.isDarkMode are true.
                val theme = p1 as Theme
                manager.repository.setInDarkTheme(
                    builder.darkModeEnabled && theme.isDarkMode
                )
            }
        }
    }
}
