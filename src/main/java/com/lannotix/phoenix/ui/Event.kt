/*
 * Describes one analytics event. Only viewName is required. All other fields default to null and
 * carry the action, naming, version, theme and map data used when logging.
 */
package com.lannotix.phoenix.ui

data class Event(
        val viewName: String,
        val eventName: String? = null,
        val label: String? = null,
        val action: Action? = null,
        val screenName: String? = null,
        val category: String? = null,
        val lob: String? = null,
        val phoenixVersionName: String? = null,
        val appVersionName: String? = null,
        val theme: String? = null,
        val eventMap: Map<String, Any>? = null,
        val analyticsPage: String? = null,
        val type: String? = null,
        val parameters: Map<String, Any>? = null,
        val business: String? = null,
) {

        /**
         * The lowercase constants make name return "click" or "view" directly.
         */
        enum class Action { click, view }

        /**
         * trimIndent strips the shared indentation, giving one field per line. analyticsPage,
         * type, parameters and business are not printed.
         */
        override fun toString(): String = """
            viewName: $viewName
            action: $action
            eventName: $eventName
            label: $label
            screenName: $screenName
            category: $category
            lob: $lob
            phoenixVersionName: $phoenixVersionName
            appVersionName: $appVersionName
            theme: $theme
            eventMap: $eventMap
        """.trimIndent()
    }
