package com.lannotix.phoenix.ui.components

/**
 * This class declares no members, so an instance carries no state.
 */
class RadioButtonGroupView {
}
