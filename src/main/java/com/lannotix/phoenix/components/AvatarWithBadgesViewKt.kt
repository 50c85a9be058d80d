/*
 * Default badge widths, shared by the view and its Model.
 */
@file:JvmName("AvatarWithBadgesViewKt")

package com.lannotix.phoenix.components

const val DEFAULT_TOP_BADGE_SIZE = 0.25f
const val DEFAULT_BOTTOM_BADGE_SIZE = 0.3f
