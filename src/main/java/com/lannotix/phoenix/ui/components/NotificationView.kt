package com.lannotix.phoenix.ui.components

/**
 * Internal definitions for `NotificationView`.
 */
internal class NotificationView {
  /**
   * Available styles for the notification, each defining a distinct semantic tone.
   */
  enum class Style {
    /**
     * Used to indicate positive outcomes, such as confirmations or completed actions.
     */
    SUCCESS,

    /**
     * Used to display cautionary information or alerts that may require attention.
     */
    WARNING,

    /**
     * Used to represent failures, errors, or critical issues requiring user awareness or action.
     */
    ERROR,

    /**
     * Used to display general informational messages.
     */
    INFO,

    /**
     * Declared last, so its ordinal is 4. Any code that stores or compares ordinals depends on
     * this declaration order.
     */
    FILLED
  }
}
