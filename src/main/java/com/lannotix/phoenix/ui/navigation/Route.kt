package com.lannotix.phoenix.ui.navigation

/**
 * Routes derive from class names, so renaming a subclass changes its route string.
 */
open class Route() {
    open val parentName: String
        get() = "Route"

    // Parent name followed by the simple name of the concrete route class
    open val route: String
        get() = parentName + (this::class.simpleName ?: "Unknown")
}
