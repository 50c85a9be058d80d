/*
 * Describes how a notification looks as five serializable parts (container, outline, text, icon,
 * link), each falling back to its own default when not passed. The companion getters build the
 * sentiment variants by overriding only a few part colours with values from ThemeRegistry.instance
 * and leaving the rest at their defaults. Each getter builds a new object on every access, so it
 * follows whatever theme instance is current at that moment.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationState(
    val container: NotificationContainer = NotificationContainer(),
    val outline: NotificationOutline = NotificationOutline(),
    val text: NotificationText = NotificationText(),
    val icon: NotificationIcon = NotificationIcon(),
    val link: NotificationLink = NotificationLink(),
) {
    companion object {
        /**
         * Notification Error states
         */
        internal val notification_error: NotificationState
            get() {
                // This is read on every access and not cached, so the returned colours follow the
                // registry's current instance.
                val themeData = ThemeRegistry.instance

                // Only container, outline and icon are tinted, so text and link keep their default
                // colours, the same as in the info variant.
                return NotificationState(
                    container = NotificationContainer(
                        colour = themeData.sys.colour.sentiment_high_container,
                    ),
                    outline = NotificationOutline(
                        colour = themeData.sys.colour.sentiment_high,
                    ),
                    icon = NotificationIcon(
                        colour = themeData.sys.colour.sentiment_high,
                    ),
                )
            }

        /**
         * Notification Filled states
         */
        internal val notification_filled: NotificationState
            get() {
                val themeData = ThemeRegistry.instance

                // Unlike the sentiment variants, this one also sets text and link, giving all four
                // parts one colour, and it leaves the icon at its default.
                return NotificationState(
                    container = NotificationContainer(
                        colour = themeData.sys.colour.secondary_high,
                    ),
                    outline = NotificationOutline(
                        colour = themeData.sys.colour.secondary_high,
                    ),
                    text = NotificationText(
                        colour = themeData.sys.colour.secondary_high,
                    ),
                    link = NotificationLink(
                        colour = themeData.sys.colour.secondary_high,
                    ),
                )
            }

        /**
         * Notification Info states
         */
        internal val notification_info: NotificationState
            get() {
                // Every part is at its default, so this equals NotificationState() and is the
                // baseline the other variants differ from.
                return NotificationState()
            }

        /**
         * Notification Success states
         */
        internal val notification_success: NotificationState
            get() {
                val themeData = ThemeRegistry.instance

                // This has the same shape as the error variant, using the success container colour
                // for the fill and the success colour for outline and icon.
                return NotificationState(
                    container = NotificationContainer(
                        colour = themeData.sys.colour.sentiment_success_container,
                    ),
                    outline = NotificationOutline(
                        colour = themeData.sys.colour.sentiment_success,
                    ),
                    icon = NotificationIcon(
                        colour = themeData.sys.colour.sentiment_success,
                    ),
                )
            }

        /**
         * Notification Warning states
         */
        internal val notification_warning: NotificationState
            get() {
                val themeData = ThemeRegistry.instance

                // Medium sentiment colours stand for warning, and text and link stay at their
                // defaults as in the error and success variants.
                return NotificationState(
                    container = NotificationContainer(
                        colour = themeData.sys.colour.sentiment_medium_container,
                    ),
                    outline = NotificationOutline(
                        colour = themeData.sys.colour.sentiment_medium,
                    ),
                    icon = NotificationIcon(
                        colour = themeData.sys.colour.sentiment_medium,
                    ),
                )
            }
    }
}
