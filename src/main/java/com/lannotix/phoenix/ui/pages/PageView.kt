package com.lannotix.phoenix.ui.pages

/**
 * Declares no members or state.
 */
class PageView {
}
