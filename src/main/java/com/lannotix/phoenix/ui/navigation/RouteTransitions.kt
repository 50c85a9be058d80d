package com.lannotix.phoenix.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/*
 * The default transitions of animatedComposable and their offsets, numbered in the order its two
 * forms give them (1-7 the route string form, 9-15 the Route form) and named by the offset's sign:
 * a positive offset of the full width comes from or goes to the right, a negative one the left.
 */
fun offsetPositive1(fullWidth: Int): Int = fullWidth.times(1)
fun offsetNegative3(fullWidth: Int): Int = fullWidth.times(-1)
fun offsetNegative5(fullWidth: Int): Int = fullWidth.times(-1)
fun offsetPositive7(fullWidth: Int): Int = fullWidth.times(1)
fun offsetPositive9(fullWidth: Int): Int = fullWidth.times(1)
fun offsetNegative11(fullWidth: Int): Int = fullWidth.times(-1)
fun offsetNegative13(fullWidth: Int): Int = fullWidth.times(-1)
fun offsetPositive15(fullWidth: Int): Int = fullWidth.times(1)

fun enterSlideInPositive1(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    slideInHorizontally(initialOffsetX = ::offsetPositive1)

fun exitSlideOutNegative3(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    slideOutHorizontally(targetOffsetX = ::offsetNegative3)

fun enterSlideInNegative5(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    slideInHorizontally(initialOffsetX = ::offsetNegative5)

fun exitSlideOutPositive7(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    slideOutHorizontally(targetOffsetX = ::offsetPositive7)

fun enterSlideInPositive9(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    slideInHorizontally(initialOffsetX = ::offsetPositive9)

fun exitSlideOutNegative11(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    slideOutHorizontally(targetOffsetX = ::offsetNegative11)

fun enterSlideInNegative13(scope: AnimatedContentTransitionScope<*>): EnterTransition =
    slideInHorizontally(initialOffsetX = ::offsetNegative13)

fun exitSlideOutPositive15(scope: AnimatedContentTransitionScope<*>): ExitTransition =
    slideOutHorizontally(targetOffsetX = ::offsetPositive15)
