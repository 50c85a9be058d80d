/*
 * Which side's button, if any, a swiped item currently holds open.
 */
package com.lannotix.util;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
