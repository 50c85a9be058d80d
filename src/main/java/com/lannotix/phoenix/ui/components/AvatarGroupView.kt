package com.lannotix.phoenix.ui.components

/**
 * Has no members or constructor parameters, so an instance carries no state.
 */
class AvatarGroupView
