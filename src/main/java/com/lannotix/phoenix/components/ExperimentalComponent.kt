package com.lannotix.phoenix.components

import kotlin.reflect.KClass

/**
 * Marks a composable component still on trial, naming the model that it draws.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ExperimentalComponent(val component: KClass<*>)
