package com.lannotix.phoenix.ui.components

/**
 * Has no members, so this type carries no state or behavior.
 */
class CheckboxGroupView
