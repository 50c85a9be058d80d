package com.lannotix.phoenix.models

/**
 * The design tokens of the current theme (sys, ref, comp, icon): the screens name the
 * [ThemeRegistry] by this name.
 */
typealias DesignTokens = ThemeRegistry

/**
 * Short name of the design tokens, as the components read them (pd.comp, pd.sys ...).
 */
val pd: DesignTokens
    get() = ThemeRegistry

/**
 * The components' tokens of the current theme, as the components read them (comp.checkbox ...).
 */
val comp: Components
    get() = ThemeRegistry.comp

/**
 * The registry under the name that the chat screens give it.
 */
typealias ThemeTokens = ThemeRegistry

/**
 * Short name of the theme's icons, as the screens read them (icon.main.communication ...).
 */
val icon: Icons
    get() = ThemeRegistry.icon

/**
 * The registry under the name that the account and member screens import from the models.
 */
typealias PhoenixTheme = ThemeRegistry
