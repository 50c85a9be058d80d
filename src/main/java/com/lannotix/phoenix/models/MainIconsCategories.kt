/*
 * Holds the icon categories for one style and looks up icons across all of them. Each category is
 * an optional decoded field read under its serial key. A public property returns that field, or
 * builds a default group from the category's key and the shared style when the field is null. The
 * indexing operator walks those properties in a fixed order and returns the first match, so
 * callers never receive null.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainIconsCategories(
    private val _style: Icons.Style,
    @SerialName("image")
    private val _image: ImageMainIconsCategories? = null,
    @SerialName("editor")
    private val _editor: EditorMainIconsCategories? = null,
    @SerialName("maps")
    private val _maps: MapsMainIconsCategories? = null,
    @SerialName("social")
    private val _social: SocialMainIconsCategories? = null,
    @SerialName("content")
    private val _content: ContentMainIconsCategories? = null,
    @SerialName("alerts")
    private val _alerts: AlertsMainIconsCategories? = null,
    @SerialName("notification")
    private val _notification: NotificationMainIconsCategories? = null,
    @SerialName("places")
    private val _places: PlacesMainIconsCategories? = null,
    @SerialName("navigation")
    private val _navigation: NavigationMainIconsCategories? = null,
    @SerialName("file")
    private val _file: FileMainIconsCategories? = null,
    @SerialName("av")
    private val _av: AvMainIconsCategories? = null,
    @SerialName("communication")
    private val _communication: CommunicationMainIconsCategories? = null,
    @SerialName("actions")
    private val _actions: ActionsMainIconsCategories? = null,
    @SerialName("device")
    private val _device: DeviceMainIconsCategories? = null,
    @SerialName("hardware")
    private val _hardware: HardwareMainIconsCategories? = null
) {

    /**
     * The getter runs on every read. A missing category therefore yields a new object each time
     * rather than a cached one. The data-class `equals`, `hashCode` and `copy` use only the
     * nullable constructor fields, never these fallbacks.
     */
    val image: ImageMainIconsCategories
        get() = _image ?: ImageMainIconsCategories("image", _style)

    val editor: EditorMainIconsCategories
        get() = _editor ?: EditorMainIconsCategories("editor", _style)

    val maps: MapsMainIconsCategories
        get() = _maps ?: MapsMainIconsCategories("maps", _style)

    val social: SocialMainIconsCategories
        get() = _social ?: SocialMainIconsCategories("social", _style)

    val content: ContentMainIconsCategories
        get() = _content ?: ContentMainIconsCategories("content", _style)

    val alerts: AlertsMainIconsCategories
        get() = _alerts ?: AlertsMainIconsCategories("alerts", _style)

    val notification: NotificationMainIconsCategories
        get() = _notification ?: NotificationMainIconsCategories("notification", _style)

    val places: PlacesMainIconsCategories
        get() = _places ?: PlacesMainIconsCategories("places", _style)

    val navigation: NavigationMainIconsCategories
        get() = _navigation ?: NavigationMainIconsCategories("navigation", _style)

    val file: FileMainIconsCategories
        get() = _file ?: FileMainIconsCategories("file", _style)

    val av: AvMainIconsCategories
        get() = _av ?: AvMainIconsCategories("av", _style)

    val communication: CommunicationMainIconsCategories
        get() = _communication ?: CommunicationMainIconsCategories("communication", _style)

    val actions: ActionsMainIconsCategories
        get() = _actions ?: ActionsMainIconsCategories("actions", _style)

    val device: DeviceMainIconsCategories
        get() = _device ?: DeviceMainIconsCategories("device", _style)

    /**
     * The hardware group is the last one the lookup below checks, so its names lose to any earlier
     * category that has the same name.
     */
    val hardware: HardwareMainIconsCategories
        get() = _hardware ?: HardwareMainIconsCategories("hardware", _style)

    // Looks the icon up in each category in turn; falls back to an empty icon.
    operator fun get(name: String): Icon {
        // The order of this chain decides name clashes. If "x" exists in both maps and device,
        // maps is checked earlier and wins. A name found in no category goes through all fifteen
        // lookups before the fallback.
        return image.get(name)
            ?: editor.get(name)
            ?: maps.get(name)
            ?: social.get(name)
            ?: content.get(name)
            ?: alerts.get(name)
            ?: notification.get(name)
            ?: places.get(name)
            ?: navigation.get(name)
            ?: file.get(name)
            ?: av.get(name)
            ?: communication.get(name)
            ?: actions.get(name)
            ?: device.get(name)
            ?: hardware.get(name)
            ?: Icon(_style, "", "")
    }
}
