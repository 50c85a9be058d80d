/*
 * Describes one icon by style, category and name, and resolves its SVG, Android and iOS image
 * URLs. The URLs come from a base URL built from DesignTokens plus folder and file-name segments
 * chosen by style. The svg getter prefers a decoded svg value, and for main and custom icons the
 * android and ios getters return the svg result. jsonElement writes the basic fields and, except
 * for custom icons, the resolved URLs.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.Icons.Style
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class Icon(
    val style: Style,
    val category: String,
    val name: String,
    val file: String = "",
    @SerialName("svg")
    private val _svg: String? = null,
    @SerialName("android")
    private val _android: String? = null,
    @SerialName("ios")
    private val _ios: String? = null,
) {
    /**
     * Builds a custom icon with category "custom" and no given URLs, so svg resolves under the
     * custom folder by name alone.
     */
    constructor(name: String) : this(Style.CUSTOM, "custom", name)

    companion object {
        fun iconsBaseUrl(): String {
            // Host and version are read from DesignTokens on every call, so a change there affects
            // every URL built afterwards.
            return "https://${DesignTokens.iconsHost}/mobile/phoenix/icons/${DesignTokens.iconsVersion}"
        }

        // The when covers every style with no else branch, so adding a Style fails to compile
        // until it gets a folder here.
        private fun styleFolder(style: Style) = when (style) {
            Style.MAIN -> "main"
            Style.CUSTOM -> "custom"
            Style.BASELINE -> "materialicons"
            Style.OUTLINED -> "materialiconsoutlined"
            Style.ROUND -> "materialiconsround"
            Style.SHARP -> "materialiconssharp"
            Style.TWOTONE -> "materialiconstwotone"
        }

        // Used in Android and iOS file names; for Material styles it differs from the folder, e.g.
        // BASELINE gives "baseline" but folder "materialicons".
        private fun styleSuffix(style: Style) = when (style) {
            Style.MAIN -> "main"
            Style.CUSTOM -> "custom"
            Style.BASELINE -> "baseline"
            Style.OUTLINED -> "outlined"
            Style.ROUND -> "round"
            Style.SHARP -> "sharp"
            Style.TWOTONE -> "twotone"
        }
    }

    /**
     * The given SVG URL, or one built from the icons host when none was given.
     */
    val svg: String
        get() {
            val folder = styleFolder(style)
            // Example with category "nav" and name "home": MAIN gives base/main/svg/nav/home.svg,
            // while ROUND gives base/svg/nav/home/materialiconsround/24px.svg.
            return this._svg ?: when (style) {
                Style.MAIN -> "${iconsBaseUrl()}/$folder/svg/$category/$name.svg"
                Style.CUSTOM -> "${iconsBaseUrl()}/$folder/svg/$name.svg"
                else -> "${iconsBaseUrl()}/svg/$category/$name/$folder/24px.svg"
            }
        }

    /**
     * PNG URL for Android; main and custom icons fall back to the SVG URL.
     */
    val android: String
        get() = when (style) {
            Style.MAIN, Style.CUSTOM -> this.svg
            else -> {
                val folder = styleFolder(style)
                val suffix = styleSuffix(style)
                // Resolution is read on each access and prefixed with "drawable-" to form the
                // Android resource folder name.
                val res = "drawable-${DesignTokens.resolution.get()}"
                "${iconsBaseUrl()}/android/$category/$name/$folder/black/res/$res/${suffix}_${name}_black_24.png"
            }
        }

    /**
     * PNG URL for iOS; main and custom icons fall back to the SVG URL.
     */
    val ios: String
        get() = when (style) {
            Style.MAIN, Style.CUSTOM -> this.svg
            else -> {
                val folder = styleFolder(style)
                val suffix = styleSuffix(style)
                // iOS uses the raw resolution value as the last part of the PNG file name inside
                // the imageset folder.
                val res = DesignTokens.resolution.get()
                "${iconsBaseUrl()}/ios/$category/$name/$folder/black/${suffix}_${name}_black_24pt.xcassets/${suffix}_${name}_black_24pt.imageset/${suffix}_${name}_black_24pt_${res}.png"
            }
        }

    internal fun jsonElement(): JsonElement {
        val map = mutableMapOf<String, JsonElement>(
            "style" to JsonPrimitive(this.style.name),
            "category" to JsonPrimitive(this.category),
            "name" to JsonPrimitive(this.name),
            "file" to JsonPrimitive(this.file),
        )
        // Custom icons get no svg, android or ios keys.
        when (style) {
            Style.CUSTOM -> {
                // do nothing
            }
            else -> {
                map["svg"] = JsonPrimitive(this.svg)
                map["android"] = JsonPrimitive(this.android)
                map["ios"] = JsonPrimitive(this.ios)
            }
        }
        return JsonObject(map)
    }
}
