package com.lannotix.phoenix.ui.components

/**
 * Declares no members or constructor, so only its type name is usable.
 */
class LabelGroupView
