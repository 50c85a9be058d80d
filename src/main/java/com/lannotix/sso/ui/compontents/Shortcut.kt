/*
 * Declares the sealed base type of the entries that ShortcutList takes.
 */
package com.lannotix.sso.ui.compontents

sealed class Shortcut {
}
