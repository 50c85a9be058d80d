/*
 * Declares a Koin module whose definition block is a SetupDispatcher built with 10 and cast to a
 * Module lambda.
 */
package com.lannotix.teltezo.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.init2.SetupDispatcher

@Suppress("UNCHECKED_CAST")
val module = module(
    false,
    SetupDispatcher(
        10
    ) as Module.() -> Unit
)
