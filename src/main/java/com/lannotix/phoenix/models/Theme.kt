/*
 * Serializable theme model pairing system and reference colour sets with a name and a dark-mode
 * flag; the companion lazily builds a light and a dark instance, and json() encodes any theme back
 * to a string.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class Theme(
    val name: String = "theme_light",
    @JsonNames("sys", "system")
    val system: System,
    @JsonNames("ref", "reference")
    val reference: Reference = ref,
    val isDarkMode: Boolean = false
) {
    fun json(): String = pd.json.encodeToString(serializer(), this)

    companion object {
        init {
            // Builds a default palette; the instance is not kept.
            Colours()
        }

        val lightTheme: Theme by lazy {
            Theme(
                system = LightTheme.system,
                reference = LightTheme.ref,
                isDarkMode = false
            )
        }

        // The name is set here because the default name is the light one.
        val darkTheme: Theme by lazy {
            Theme(
                system = DarkTheme.system,
                name = "theme_dark",
                reference = DarkTheme.ref,
                isDarkMode = true,
            )
        }

        private val defaultTheme: Theme by lazy {
            darkTheme
        }
    }
}
