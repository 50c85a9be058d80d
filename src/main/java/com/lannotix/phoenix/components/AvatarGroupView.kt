package com.lannotix.phoenix.components

/**
 * Declares no constructor parameters or members, so it holds no state.
 */
class AvatarGroupView
