package com.lannotix.phoenix.ui.widgets

/**
 * Declares no members, constructor parameters or supertype beyond Any.
 */
class DialogView
