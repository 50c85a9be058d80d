/*
 * Groups icons into named categories that all share one style, and finds an icon by name across
 * them. Each category property builds a new category object from its name and the shared style, so
 * nothing is cached between reads. The indexing operator checks the categories in a fixed order
 * and returns the first match. Equality, hashing and the text form depend only on the style.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public class IconsCategories(private val _style: Icons.Style) {
  /**
   * A fresh category object is built on every read, so repeated lookups repeat this construction.
   */
  public val image: ImageIconCategory
    get() = ImageIconCategory("image", _style)

  public val editor: EditorIconCategory
    get() = EditorIconCategory("editor", _style)

  public val maps: MapsIconCategory
    get() = MapsIconCategory("maps", _style)

  public val social: SocialIconCategory
    get() = SocialIconCategory("social", _style)

  public val toggle: ToggleIconCategory
    get() = ToggleIconCategory("toggle", _style)

  public val content: ContentIconCategory
    get() = ContentIconCategory("content", _style)

  public val home: HomeIconCategory
    get() = HomeIconCategory("home", _style)

  public val notification: NotificationIconCategory
    get() = NotificationIconCategory("notification", _style)

  public val places: PlacesIconCategory
    get() = PlacesIconCategory("places", _style)

  public val navigation: NavigationIconCategory
    get() = NavigationIconCategory("navigation", _style)

  public val search: SearchIconCategory
    get() = SearchIconCategory("search", _style)

  public val file: FileIconCategory
    get() = FileIconCategory("file", _style)

  public val av: AvIconCategory
    get() = AvIconCategory("av", _style)

  public val alert: AlertIconCategory
    get() = AlertIconCategory("alert", _style)

  public val action: ActionIconCategory
    get() = ActionIconCategory("action", _style)

  public val communication: CommunicationIconCategory
    get() = CommunicationIconCategory("communication", _style)

  public val device: DeviceIconCategory
    get() = DeviceIconCategory("device", _style)

  public val hardware: HardwareIconCategory
    get() = HardwareIconCategory("hardware", _style)

  /**
   * The lookup never returns null. The first category in this order that has the name wins, so a
   * name found in two categories resolves to the earlier one. When no category has it, the result
   * is an Icon with the current style and empty strings.
   */
  public operator fun `get`(name: String): Icon = image[name] ?: editor[name] ?: maps[name] ?:
      social[name] ?: toggle[name] ?: content[name] ?: home[name] ?: notification[name] ?:
      places[name] ?: navigation[name] ?: search[name] ?: file[name] ?: av[name] ?: alert[name] ?:
      action[name] ?: communication[name] ?: device[name] ?: hardware[name] ?: Icon(_style, "", "")

  /**
   * Only the style is compared, because every category is derived from it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IconsCategories) return false

    if (_style != other._style) return false

    return true
  }

  override fun hashCode(): Int = _style.hashCode()

  override fun toString(): String = "IconsCategories(_style=$_style)"
}
