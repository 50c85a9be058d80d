/*
 * Groups the alert icons of one named category and style, and lets a map override any of seven
 * fixed icon keys. Each key property and get look in the map first, and otherwise build a default
 * Icon from the style, the category name and the key. jsonElement writes the resolved icons for
 * all seven keys next to name and _style, which is the shape the companion serializer writes and
 * reads back.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Serializable(with = AlertsMainIconsCategoriesSerializer::class)
class AlertsMainIconsCategories(
    val name: String,
    val style: Icons.Style,
    val icons: Map<String, Icon>? = mapOf()
) {
    /**
     * The lookup key and the default use the same string, so a missing or null map still yields an
     * icon; the other six key properties follow this pattern.
     */
    val add_alert: Icon
        get() = icons?.get("add_alert") ?: Icon(style, name, "add_alert")

    val auto_delete: Icon
        get() = icons?.get("auto_delete") ?: Icon(style, name, "auto_delete")

    // Returns the icon for a known name: the entry in the map if present, else a default icon.
    fun get(name: String): Icon? {
        // Names outside these seven return null without looking at the map; for a known name, the
        // map is searched under the built Icon's name property rather than under the argument
        // itself.
        return when (name) {
            "add_alert" -> Icon(
                style, this.name, name
            )

            "auto_delete" -> Icon(
                style, this.name, name
            )

            "error" -> Icon(
                style, this.name, name
            )

            "error_outline" -> Icon(
                style, this.name, name
            )

            "notification_important" -> Icon(
                style, this.name, name
            )

            "warning" -> Icon(
                style, this.name, name
            )

            "warning_amber" -> Icon(
                style, this.name, name
            )

            else -> null
        }?.let { icons?.get(it.name) ?: it }
    }

    val error: Icon
        get() = icons?.get("error") ?: Icon(style, name, "error")

    val error_outline: Icon
        get() = icons?.get("error_outline") ?: Icon(style, name, "error_outline")

    val notification_important: Icon
        get() = icons?.get("notification_important") ?: Icon(style, name, "notification_important")

    val warning: Icon
        get() = icons?.get("warning") ?: Icon(style, name, "warning")

    val warning_amber: Icon
        get() = icons?.get("warning_amber") ?: Icon(style, name, "warning_amber")

    /**
     * Each key goes through its property, so the output holds all seven keys even when the map is
     * null or empty, and map entries under other keys are left out.
     */
    internal fun jsonElement(): JsonElement = JsonObject(
        mapOf(
            "name" to JsonPrimitive(name),
            "_style" to JsonPrimitive(style.name),
            "add_alert" to add_alert.jsonElement(),
            "auto_delete" to auto_delete.jsonElement(),
            "warning_amber" to warning_amber.jsonElement(),
            "warning" to warning.jsonElement(),
            "error" to error.jsonElement(),
            "notification_important" to notification_important.jsonElement(),
            "error_outline" to error_outline.jsonElement(),
        )
    )

    override fun toString(): String = buildString {
        append("AlertsMainIconsCategories(")
        append("_name=${name}, ")
        append("__style=${style}, ")
        append("__map=")
        append(icons)
        append(")")
    }

    /**
     * A null map and an empty map compare unequal here, while hashCode gives both a map term of 0,
     * which equal hashes allow.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertsMainIconsCategories) return false
        return (name == other.name
            && style == other.style
            && icons == other.icons)
    }

    override fun hashCode(): Int = ((name.hashCode() * 31
        + style.hashCode()) * 31
        + (icons?.hashCode() ?: 0))
}
