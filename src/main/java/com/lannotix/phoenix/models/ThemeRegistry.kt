package com.lannotix.phoenix.models

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Utility object that is responsible to handle the theme states of the application,
 * and provide access to the theme colours and components
 */
@Suppress("unused")
object ThemeRegistry {
    /**
     * The registry itself, for callers that reach it as DesignTokens.instance
     */
    @JvmStatic
    val instance: ThemeRegistry
        get() = this

    /**
     * Unknown keys are skipped instead of failing the decode. With explicitNulls off, absent
     * nullable fields take their defaults and nulls are not written out.
     */
    internal val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * Update the screen resolution and renderer url
     * for later access to create optimised renderer url for web resource
     */
    @JvmStatic
    var resolution = Resolution()

    /**
     * A helper to help check if the system in dark theme to load the correct theme json
     */
    var isInDarkTheme: (Boolean) -> Boolean = { false }

    /**
     * A helper to get the width of the screen
     */
    val screenWidth: () -> Int = { 0 }

    /**
     * A helper to get the height of the screen
     */
    val screenHeight: () -> Int = { 0 }

    /**
     * A helper method to be called when a new theme is applied
     */
    var onThemeChanged: (Theme) -> Unit = {}

    /**
     * A helper method to help check the current running platform
     */
    var getPlatform: () -> String = { "" }

    /**
     * The host to display icons
     */
    var iconsHost: String = "static.lannotix.com"

    /**
     * The version of the host to display the icon
     */
    var iconsVersion: String = "v1"

    /**
     * A state flow that emits on changes to the current [Theme]
     */
    val themeFlow: MutableStateFlow<Theme> = MutableStateFlow(Theme.lightTheme)

    /**
     * A populated components
     */
    @JvmStatic
    var comp = Components()
        private set

    /**
     * A populated Icons
     */
    @JvmStatic
    var icon = Icons()
        private set

    /**
     * Populates values inside the [comp] with information
     * from the given [element]
     * @param element component in json object form
     */
    private fun loadComponents(element: JsonElement?) {
        if (element == null) return
        // A malformed block is swallowed and leaves the previous comp in place.
        runCatching {
            comp = Components.fromJson(json = element.toString())
        }
    }

    /**
     * Populates values inside the [icon] with information
     * from the given [element]
     * @param element Icon in json object form
     */
    private fun loadIcons(element: JsonElement?) {
        if (element == null) return
        runCatching {
            icon = Icons.fromJson(json = element.toString())
        }
    }

    /**
     * Parses the given [token] into a [Colour] data
     * @return return a [Colour] if found, return null if it is not valid
     *
     * @sample "ref.colour.palette.green.20" -> null
     * @sample "sys.colour.airasia.danger" -> null
     */
    fun colourFrom(token: String): Colour? {
        val values = token.split(".")
        if (token.isEmpty()) return null
        if ((values.getOrNull(1) == "sys" ||
              values.getOrNull(2) == "colour"
           ).not()
        ) return null
        return sys.colour[values.getOrNull(3) ?: ""]
    }

    /**
     * Parses the given [token] into a [Icon] data
     * @return return a [Icon] if found, return null if it is not valid
     *
     * @sample "ref.icon.main.24.dashboard" -> [Icon]
     * @sample "ref.colour.palette.green.20" -> null
     * @sample "sys.colour.airasia.danger" -> null
     */
    fun iconFrom(token: String): Icon? {
        val values = token.split(".")
        // At least four segments are required, so values[3] below is always in range.
        if (token.isEmpty() || values.size < 4 || (values.getOrNull(1) == "icon").not()) return null

        // Main icons are keyed by the fifth segment, e.g. "ref.icon.main.24.dashboard" looks up
        // "dashboard". Every other style is keyed by the fourth segment. An unknown style gives
        // null.
        return when (Icons.Style.from(values[2])) {
            Icons.Style.MAIN -> icon.main[values.getOrNull(4) ?: ""]
            Icons.Style.BASELINE -> icon.filled[values[3]]
            Icons.Style.OUTLINED -> icon.outlined[values[3]]
            Icons.Style.ROUND -> icon.rounded[values[3]]
            Icons.Style.SHARP -> icon.sharp[values[3]]
            Icons.Style.TWOTONE -> icon.twoToned[values[3]]
            Icons.Style.CUSTOM -> icon.custom[values[3]]
            null -> null
        }
    }

    /**
     * Access to [Reference]
     */
    val ref: Reference
        get() = themeFlow.value.reference

    /**
     * Access to [System]
     */
    val sys: System
        get() = themeFlow.value.system

    /**
     * The colour of body text, the theme's primary content colour
     */
    val styleTextBody: androidx.compose.ui.graphics.Color
        get() = sys.colour.content_primary.color()

    /**
     * The currently applied [Theme]
     */
    var theme: Theme
        get() = themeFlow.value
        set(value) {
            themeFlow.value = value
            // Components from the previous theme are dropped here, so any components for the new
            // theme must be loaded after this assignment.
            ThemeRegistry.comp = Components()
            currentDarkMode = value.isDarkMode
            onThemeChanged(themeFlow.value)
        }

    /**
     * Setter to set the theme to the light theme
     */
    fun setLightTheme() {
        // The early return keeps comp from being reset and onThemeChanged from firing when nothing
        // changes.
        if (theme.isDarkMode.not()) return
        theme = Theme.lightTheme
    }

    /**
     * Setter to set the theme to the dark theme
     */
    fun setDarkTheme() {
        if (theme.isDarkMode) return
        theme = Theme.darkTheme
    }

    /**
     * Parse the given [jsonString] in [Json] to a [Theme] data
     * */
    fun parse(jsonString: String) {
        // Malformed JSON or a non-object root throws to the caller.
        val themeJson = json.decodeFromString<JsonElement>(jsonString)

        // If the previously applied custom theme key is gone from the new JSON, fall back to the
        // built-in theme with the same dark mode.
        if (customThemeApplied != null) {
            if (themeJson.jsonObject.keys.contains(customThemeApplied).not()) {
                customThemeApplied = null
                theme = if (themeFlow.value.isDarkMode) Theme.darkTheme else Theme.lightTheme
            }
        }

        themeJson.jsonObject.keys.filter {
            it.startsWith("theme_")
        }.forEach { key ->
            if (themeFlow.value.name == key) {
                val group = themeJson.jsonObject[key]
                runCatching {
                    // If this fails, the theme and customThemeApplied stay unchanged. The comp and
                    // icon loads below still run.
                    theme = Theme.fromJson(group!!.jsonObject.toString())
                    customThemeApplied = key
                }
                val comp = group?.jsonObject?.get("comp")
                loadComponents(comp)
                val icon = group?.jsonObject?.get("icon")
                loadIcons(icon)
            }
        }

        // A top-level sys or ref overrides any theme_ group applied above. Its assignment also
        // resets comp, so group components survive only if the top level has no sys or ref.
        if (themeJson.jsonObject.containsKey("sys") || themeJson.jsonObject.containsKey("ref")) {
            runCatching {
                theme = Theme.fromJson(jsonString)
            }
        }
        loadComponents(themeJson.jsonObject["comp"])
        loadIcons(themeJson.jsonObject["icon"])
    }

}
